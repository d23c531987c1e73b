// Stand-in for Glide's ActiveResources.ResourceWeakReference: a weak reference to a resource in use, with the key it is kept under.
package refs;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class TrackedReference extends WeakReference<Object> {
    public final Object key;

    /**
     * Only the key is kept here; Glide's reference also holds whether the resource is cacheable
     * and the underlying resource itself.
     */
    public TrackedReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
