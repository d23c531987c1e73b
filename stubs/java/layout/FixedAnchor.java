// Stand-in for a library layout anchor that no offset moves (library not identified).
package layout;

public class FixedAnchor implements Anchor {
}
