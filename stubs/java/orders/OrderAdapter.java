// Stand-in for kotlin-reflect's PackageFragmentProvider: adds the fragments of a package to a collection.
package orders;

import java.util.Collection;

import app.cache.keys.ClassId;

public interface OrderAdapter {
    void collect(ClassId packageName, Collection<OrderHistoryViewHolder> out);
}
