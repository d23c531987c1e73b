// Stand-in for kotlin-reflect's descriptor utilities: the property behind an accessor, a class's qualified name and its class id.
package descriptorutil;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import descriptorimpl.NamedDeclaration;
import descriptorimpl.PackageFragmentImpl;
import descriptors.Classifier;
import descriptors.Declaration;

/**
 * The comment for DescriptorUtilsKt is too heavy for its stub budget, so none is written.
 */
public final class DescriptorUtilsKt {
    private DescriptorUtilsKt() {
    }

    /** The functions here are no property accessors, so each is its own owner. */
    public static Declaration ownerIfAccessor(Declaration descriptor) {
        return descriptor;
    }

    public static FqName fqName(NamedDeclaration declaration) {
        Object container = declaration.containingDeclaration();
        FqName parent = container instanceof NamedDeclaration ? fqName((NamedDeclaration) container)
                : container instanceof PackageFragmentImpl ? ((PackageFragmentImpl) container).fqName : FqName.ROOT;
        return parent.child(declaration.getName());
    }

    /** The package, then the class names inside it. */
    public static ClassId classId(Classifier classifier) {
        NamedDeclaration declaration = (NamedDeclaration) classifier;
        Object container = declaration.containingDeclaration();
        if (container instanceof NamedDeclaration) {
            return classId((NamedDeclaration) container).createNestedClassId(declaration.getName());
        }
        FqName packageName = container instanceof PackageFragmentImpl ? ((PackageFragmentImpl) container).fqName : FqName.ROOT;
        return new ClassId(packageName, declaration.getName());
    }
}
