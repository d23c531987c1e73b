// Stand-in for the library's default Strategy (type 0 and unknown types).
package strategies;

import core.Strategy;

public class DefaultStrategy extends Strategy {
}
