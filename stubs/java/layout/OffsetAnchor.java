// Stand-in for a library layout anchor moved by an offset from another anchor (library not identified).
package layout;

public class OffsetAnchor implements Anchor {
    public final int offset;
    public final Anchor anchor;

    public OffsetAnchor(int offset, Anchor anchor) {
        this.offset = offset;
        this.anchor = anchor;
    }
}
