// Stand-in for kotlin-reflect's DescriptorUtils names: a member's qualified name from its containers, and its signature as ClassicBuiltinSpecialProperties compares it.
package descriptorutil;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

import descriptorimpl.ClassDescriptor;
import descriptorimpl.PackageFragmentImpl;
import descriptors.DeclarationDescriptor;

public final class DescriptorNames {
    private DescriptorNames() {
    }

    public static FqNameUnsafe fqNameOrNull(DeclarationDescriptor descriptor) {
        Object container = descriptor.getContainingDeclaration();
        FqName parent;
        if (container instanceof PackageFragmentImpl || container instanceof ClassDescriptor) {
            parent = resolveutil.DescriptorNames.containerName(container);
        } else if (container instanceof DeclarationDescriptor) {
            FqNameUnsafe unsafe = fqNameOrNull((DeclarationDescriptor) container);
            parent = unsafe == null ? null : unsafe.toSafe();
        } else {
            return null;
        }
        return parent == null ? null : parent.child(descriptor.getName()).toUnsafe();
    }

    /** The qualified name with the parameter count, e.g. "kotlin.collections.Collection.size/0". */
    public static String signatureOf(descriptors.CallableDescriptor descriptor) {
        FqNameUnsafe name = fqNameOrNull(descriptor);
        return (name == null ? descriptor.getName().asString() : name.asString()) + "/" + descriptor.getValueParameters().size();
    }
}
