// Stand-in for Play services measurement's engine config: the context an engine is made in.
package setup;

public final class EngineConfig {
}
