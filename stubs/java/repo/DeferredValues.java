// Stand-in for Firebase Realtime Database's DeferredValueProvider: where a write lands in a sync tree, for values the server fills in.
package repo;

import sync.InboxItem;

public final class DeferredValues {
    public final InboxItem sync;
    public final NodePath path;

    public DeferredValues(InboxItem sync, NodePath path) {
        this.sync = sync;
        this.path = path;
    }
}
