// Stand-in for the library base class that ParcelReader's createStrategy returns.
package core;

public abstract class Strategy {
}
