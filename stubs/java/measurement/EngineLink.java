// Stand-in for Play services measurement's engine link: what the engine was made for.
package measurement;

public final class EngineLink {
    public Object source;
}
