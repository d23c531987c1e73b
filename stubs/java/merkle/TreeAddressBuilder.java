// Stand-in for Bouncy Castle's LTreeAddress.Builder.
package merkle;

public final class TreeAddressBuilder {
    public int layer;
    public long treeIndex;
    public int keyPairIndex;
    public int chainIndex;
    public int hashIndex;
    public int type;

    public TreeAddressBuilder(int unused) {
    }
}
