// Stand-in for Firebase Realtime Database's SyncTree.applyUserOverwrite: adds the write to the tree's pending writes and returns the events it raises.
package repo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import snapshot.TreeNode;
import sync.InboxItem;

public final class OverwriteOp implements Callable<List<Object>> {
    public final InboxItem sync;
    public final boolean persist;
    public final NodePath path;
    public final TreeNode original;
    public final long writeId;
    public final TreeNode resolved;

    public OverwriteOp(InboxItem sync, boolean persist, NodePath path, TreeNode original, long writeId, TreeNode resolved) {
        this.sync = sync;
        this.persist = persist;
        this.path = path;
        this.original = original;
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
