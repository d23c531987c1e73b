// Stand-in for kotlin-reflect's DescriptorUtils.getFqName: a class's qualified name, unsafe form.
package inlining;

import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

import descriptorimpl.NamedDeclaration;
import descriptorutil.DescriptorUtilsKt;

public final class DeclarationNames {
    private DeclarationNames() {
    }

    public static FqNameUnsafe unsafeName(Object declaration) {
        // A declaration that is not a NamedDeclaration throws ClassCastException here, while
        // kotlin-reflect's getFqName takes any declaration descriptor.
        return DescriptorUtilsKt.fqName((NamedDeclaration) declaration).toUnsafe();
    }
}
