// Stand-in for kotlin-reflect's DeserializedPackageFragment: a package fragment with its own class-data finder.
package holders;

import deserialization.ClassDataFinder;
import descriptors.PackageFragment;

public class ScopeHolder implements PackageFragment {
    public ClassDataFinder classDataFinder;
}
