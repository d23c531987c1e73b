// Stand-in for Bouncy Castle's HashTreeAddress.Builder.
package merkle;

public final class OtsAddressBuilder {
    public int layer;
    public long treeIndex;
    public int keyPairIndex;
    public int chainIndex;
    public int type;
}
