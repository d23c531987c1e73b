// Stand-in for Glide's ActiveResources: resources in use by key, weakly held; a thread of its own (TaskDispatcher's default task) drops the entries of collected ones.
package cache;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.TaskDispatcher;

import refs.TrackedReference;

public final class ReferenceTracker {
    public final Object referenceQueue = new ReferenceQueue<Object>();
    public final Map<Object, TrackedReference> active = new HashMap<>();

    public ReferenceTracker() {
        Thread thread = new Thread(new TaskDispatcher(this, 24), "glide-active-resources");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void activate(Object key, Object resource) {
        TrackedReference previous = active.put(key, new TrackedReference(key, resource, (ReferenceQueue<Object>) referenceQueue));
        if (previous != null) {
            previous.clear();
        }
    }

    public synchronized void cleanUp(TrackedReference reference) {
        if (active.get(reference.key) == reference) {
            active.remove(reference.key);
        }
    }
}
