// Stand-in for Firebase Realtime Database's SyncTree.applyUserMerge: adds the merge to the tree's pending writes and returns the events it raises.
package repo;

import sync.InboxItem;

public final class MergeOp extends UserWriteOp {
    public final MergeSet resolved;

    public MergeOp(InboxItem sync, NodePath path, MergeSet merge, long writeId, MergeSet resolved) {
        super(sync, path, writeId);
        this.resolved = resolved;
    }

    @Override
    protected WriteRecord record() {
        return new WriteRecord(writeId, path, resolved);
    }
}
