// Stand-in for Firebase Realtime Database's SyncTree.applyUserOverwrite: adds the write to the tree's pending writes and returns the events it raises.
package repo;

import snapshot.TreeNode;
import sync.InboxItem;

public final class OverwriteOp extends UserWriteOp {
    public final TreeNode resolved;

    public OverwriteOp(InboxItem sync, boolean persist, NodePath path, TreeNode original, long writeId, TreeNode resolved) {
        // persist and original are ignored here; Firebase's SyncTree saves the unresolved write
        // when persist is true.
        super(sync, path, writeId);
        this.resolved = resolved;
    }

    @Override
    protected WriteRecord record() {
        return new WriteRecord(writeId, path, resolved);
    }
}
