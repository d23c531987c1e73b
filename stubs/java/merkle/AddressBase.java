// Stand-in for Bouncy Castle's XMSSAddress: a 32-byte hash address (layer, tree, type, three type-specific words, key-and-mask).
package merkle;

import app.util.ResourceUtils;

public abstract class AddressBase {
    public final int layer;
    public final long treeIndex;
    public final int type;

    protected AddressBase(int layer, long treeIndex, int type) {
        this.layer = layer;
        this.treeIndex = treeIndex;
        this.type = type;
    }

    /** 1 for an L-tree address, 2 for a hash-tree address. */
    protected abstract int addressType();

    protected abstract int[] words();

    public byte[] toBytes() {
        byte[] bytes = new byte[32];
        ResourceUtils.writeIntBigEndian(layer, bytes, 0);
        ResourceUtils.writeLongBigEndian(treeIndex, bytes, 4);
        ResourceUtils.writeIntBigEndian(addressType(), bytes, 12);
        int[] words = words();
        for (int index = 0; index < 3; index++) {
            ResourceUtils.writeIntBigEndian(words[index], bytes, 16 + 4 * index);
        }
        ResourceUtils.writeIntBigEndian(type, bytes, 28);
        return bytes;
    }
}
