// Stand-in for Glide's ActiveResources: resources in use by key, weakly held; a thread of its own (TaskDispatcher's default task) drops the entries of collected ones.
package cache;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

import refs.TrackedReference;

public final class ReferenceTracker {
    public final Object referenceQueue = new ReferenceQueue<Object>();
    public final Map<Object, TrackedReference> active = new HashMap<>();

    public synchronized void cleanUp(TrackedReference reference) {
        // Only the entry is dropped here, while Glide's ActiveResources also passes a cacheable
        // resource on to its listener.
        if (active.get(reference.key) == reference) {
            active.remove(reference.key);
        }
    }
}
