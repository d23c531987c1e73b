// Stand-in for a library layout anchor moved by an offset from another anchor (library not identified).
package layout;

public class OffsetAnchor implements Anchor {
    public OffsetAnchor(int offset, Anchor anchor) {
    }
}
