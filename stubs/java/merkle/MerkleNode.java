// Stand-in for Bouncy Castle's XMSSNode: a tree node's height and value.
package merkle;

public final class MerkleNode {
    public final int height;
    public final byte[] value;

    public MerkleNode(int height, byte[] value) {
        this.height = height;
        // Stores the caller's array; XMSSNode's getValue hands out a copy.
        this.value = value;
    }
}
