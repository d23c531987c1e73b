// Stand-in for the engine a library Controller drives (library not identified); the code only passes it along.
package engine;

public class Engine {
}
