// Stand-in for Firebase Realtime Database's EmptyNode: the node with no value and no children.
package snapshot;

public final class EmptyTree extends TreeNode {
    public static final EmptyTree EMPTY = new EmptyTree();

    private EmptyTree() {
        super(null);
    }
}
