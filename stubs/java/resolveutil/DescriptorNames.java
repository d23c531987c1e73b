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
        FqName parent = containerName(descriptor.getContainingDeclaration());
        return parent == null ? null : parent.child(descriptor.getName());
    }

    /** A package's or a class's qualified name; null for any other container (and for a class under one). */
    public static FqName containerName(Object container) {
        if (container instanceof PackageFragmentImpl) {
            return ((PackageFragmentImpl) container).fqName;
        }
        // DescriptorUtils never gives null; other containers, such as functions, still prefix
        // their own name.
        return container instanceof ClassDescriptor ? fqNameUnsafe((ClassDescriptor) container) : null;
    }
}
