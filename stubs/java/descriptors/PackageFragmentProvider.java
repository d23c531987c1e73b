// Stand-in for kotlin-reflect's PackageFragmentProvider: adds the fragments of a package to a collection.
package descriptors;

import java.util.Collection;

import app.cache.keys.ClassId;

public interface PackageFragmentProvider {
    void collect(ClassId packageName, Collection<PackageFragment> out);
}
