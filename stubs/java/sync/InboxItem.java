// Stand-in for Firebase Realtime Database's SyncTree: the writes waiting on one tree (server or .info), its persistence and its listen provider.
package sync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import repo.RepoContext;
import repo.WriteRecord;

public final class InboxItem {
    /** A persistence.NoopStore. */
    public final Object persistence;
    public final List<WriteRecord> pendingWrites = Collections.synchronizedList(new ArrayList<>());

    /**
     * Unlike Firebase's SyncTree, the context and the listen provider are not kept.
     */
    public InboxItem(RepoContext context, Object persistence, Object listenProvider) {
        this.persistence = persistence;
    }
}
