// Stand-in for Firebase Realtime Database's SyncTree.applyUserMerge: adds the merge to the tree's pending writes and returns the events it raises.
package repo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sync.InboxItem;

public final class MergeOp implements Callable<List<Object>> {
    public final InboxItem sync;
    public final NodePath path;
    public final MergeSet merge;
    public final long writeId;
    public final MergeSet resolved;

    public MergeOp(InboxItem sync, NodePath path, MergeSet merge, long writeId, MergeSet resolved) {
        this.sync = sync;
        this.path = path;
        this.merge = merge;
        this.writeId = writeId;
        this.resolved = resolved;
    }

    /** Events go to the views listening at the path; this tree keeps no views, so there are none. */
    @Override
    public List<Object> call() {
        sync.pendingWrites.add(new WriteRecord(writeId, path, resolved));
        return new ArrayList<>();
    }
}
