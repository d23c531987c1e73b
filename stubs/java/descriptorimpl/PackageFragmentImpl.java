// Stand-in for kotlin-reflect's PackageFragmentDescriptorImpl: a package, by its qualified name.
package descriptorimpl;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import descriptors.PackageFragment;

public class PackageFragmentImpl implements PackageFragment {
    public final FqName fqName;

    public PackageFragmentImpl(FqName fqName) {
        this.fqName = fqName;
    }
}
