// Stand-in for kotlin-reflect's DescriptorUtils.getFqName: a class's qualified name from its containers.
package resolveutil;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import descriptorimpl.ClassDescriptor;
import descriptorimpl.PackageFragmentImpl;

public final class DescriptorNames {
    private DescriptorNames() {
    }

    /** Null when a container is neither a class nor a package. */
    public static FqName fqNameUnsafe(ClassDescriptor descriptor) {
        Object container = descriptor.getContainingDeclaration();
        FqName parent;
        if (container instanceof PackageFragmentImpl) {
            parent = ((PackageFragmentImpl) container).fqName;
        } else if (container instanceof ClassDescriptor) {
            parent = fqNameUnsafe((ClassDescriptor) container);
        } else {
            return null;
        }
        return parent == null ? null : parent.child(descriptor.getName());
    }
}
