// Stand-in for the library's alternate Strategy (type 1).
package strategies;

import core.Strategy;

public class AlternateStrategy extends Strategy {
}
