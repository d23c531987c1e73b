// Stand-in for kotlin-reflect's KotlinBuiltIns: the built-in classes a module sees and the checks on them by name.
package builtins;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import descriptorimpl.ClassDescriptor;
import descriptorimpl.PackageFragmentImpl;
import resolveutil.DescriptorNames;
import types.KotlinType;

public abstract class BuiltIns {
    private static final FqName ARRAY = new FqName("kotlin.Array");

    public abstract KotlinType nullableAnyType();

    /** kotlin.FunctionN for n parameters. */
    public abstract ClassDescriptor getFunction(int parameterCount);

    /** kotlin.coroutines.SuspendFunctionN for n parameters. */
    public abstract ClassDescriptor getSuspendFunction(int parameterCount);

    public static PrimitiveType getPrimitiveType(ClassDescriptor descriptor) {
        FqName name = DescriptorNames.fqNameUnsafe(descriptor);
        for (PrimitiveType type : PrimitiveType.values()) {
            if (type.getTypeFqName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static PrimitiveType getPrimitiveArrayType(ClassDescriptor descriptor) {
        FqName name = DescriptorNames.fqNameUnsafe(descriptor);
        for (PrimitiveType type : PrimitiveType.values()) {
            if (type.getArrayTypeFqName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /** True for a declaration in the package "kotlin" or one under it. */
    public static boolean isUnderKotlinPackage(Object descriptor) {
        Object current = descriptor;
        // Only class containers are climbed here, so a function or property directly in package
        // kotlin gives false, while kotlin-reflect climbs through any declaration.
        while (current instanceof ClassDescriptor) {
            current = ((ClassDescriptor) current).getContainingDeclaration();
        }
        if (!(current instanceof PackageFragmentImpl)) {
            return false;
        }
        FqName name = ((PackageFragmentImpl) current).fqName;
        return !name.isRoot() && name.pathSegments().get(0).asString().equals("kotlin");
    }

    public static boolean classFqNameEquals(ClassDescriptor descriptor, FqName name) {
        return name.equals(DescriptorNames.fqNameUnsafe(descriptor));
    }

    public static boolean isArray(KotlinType type) {
        Object descriptor = type.getConstructor().declarationDescriptor();
        return descriptor instanceof ClassDescriptor && classFqNameEquals((ClassDescriptor) descriptor, ARRAY);
    }
}
