// Stand-in for what SyncTree.applyUserOverwrite and applyUserMerge share: the write added to the tree's pending writes, and the events it raises.
package repo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sync.InboxItem;

public abstract class UserWriteOp implements Callable<List<Object>> {
    public final InboxItem sync;
    public final NodePath path;
    public final long writeId;

    protected UserWriteOp(InboxItem sync, NodePath path, long writeId) {
        this.sync = sync;
        this.path = path;
        this.writeId = writeId;
    }

    /** The write as the tree keeps it. */
    protected abstract WriteRecord record();

    /** Events go to the views listening at the path; this tree keeps no views, so there are none. */
    @Override
    public List<Object> call() {
        sync.pendingWrites.add(record());
        return new ArrayList<>();
    }
}
