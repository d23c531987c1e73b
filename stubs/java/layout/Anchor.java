// Stand-in for a library layout anchor (library not identified): where something is placed.
package layout;

public interface Anchor {
}
