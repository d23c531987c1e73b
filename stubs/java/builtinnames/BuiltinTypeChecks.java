// Stand-in for kotlin-reflect's KotlinBuiltIns checks: a built-in declaration, a primitive type and a class's primitive type.
package builtinnames;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import builtins.BuiltIns;
import descriptorimpl.NamedDeclaration;
import descriptors.Declaration;
import descriptorutil.DescriptorUtilsKt;
import types.KotlinType;

public final class BuiltinTypeChecks {
    private BuiltinTypeChecks() {
    }

    public static boolean isBuiltin(Declaration declaration) {
        Object container = declaration.containingDeclaration();
        while (container instanceof Declaration || container instanceof NamedDeclaration) {
            container = container instanceof Declaration ? ((Declaration) container).containingDeclaration()
                    : ((NamedDeclaration) container).containingDeclaration();
        }
        // Any package under kotlin counts here, while kotlin-reflect asks whether the declaration
        // lies in a built-ins package fragment.
        return BuiltIns.isUnderKotlinPackage(container);
    }

    public static PrimitiveType primitiveTypeOf(NamedDeclaration declaration) {
        FqName name = DescriptorUtilsKt.fqName(declaration);
        for (PrimitiveType type : PrimitiveType.values()) {
            if (type.getTypeFqName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static boolean isPrimitive(KotlinType type) {
        Object classifier = type.typeConstructor().classifier();
        return !type.isMarkedNullable() && classifier instanceof NamedDeclaration && primitiveTypeOf((NamedDeclaration) classifier) != null;
    }
}
