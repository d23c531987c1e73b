// Stand-in for Bouncy Castle's LTreeAddress: L-tree number (keyPairIndex), tree height (chainIndex) and index in the level (hashIndex).
package merkle;

public final class TreeAddress extends AddressBase {
    public final int keyPairIndex;
    public final int chainIndex;
    public final int hashIndex;

    public TreeAddress(TreeAddressBuilder builder) {
        super(builder.layer, builder.treeIndex, builder.type);
        this.keyPairIndex = builder.keyPairIndex;
        this.chainIndex = builder.chainIndex;
        this.hashIndex = builder.hashIndex;
    }

    @Override
    protected int addressType() {
        return 1;
    }

    @Override
    protected int[] words() {
        return new int[] {keyPairIndex, chainIndex, hashIndex};
    }
}
