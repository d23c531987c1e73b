// Stand-in for Bouncy Castle's HashTreeAddress: padding word (keyPairIndex), tree height (chainIndex); no index in the level.
package merkle;

public final class OtsAddress extends AddressBase {
    public final int keyPairIndex;
    public final int chainIndex;

    public OtsAddress(OtsAddressBuilder builder) {
        super(builder.layer, builder.treeIndex, builder.type);
        this.keyPairIndex = builder.keyPairIndex;
        this.chainIndex = builder.chainIndex;
    }

    @Override
    protected int addressType() {
        return 2;
    }

    @Override
    protected int[] words() {
        // Third word always 0; HashTreeAddress puts the level index there.
        return new int[] {keyPairIndex, chainIndex, 0};
    }
}
