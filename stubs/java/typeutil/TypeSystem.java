// Stand-in for kotlin-reflect's ClassicTypeSystemContext: the type-system questions the type mapper asks.
package typeutil;

import descriptorimpl.ClassDescriptor;
import types.FlexibleType;
import types.KotlinType;
import types.TypeConstructor;

public final class TypeSystem {
    private TypeSystem() {
    }

    public static Object asSimpleType(Object type) {
        return type instanceof KotlinType && !(type instanceof FlexibleType) ? type : null;
    }

    public static Object asFlexibleType(Object type) {
        return type instanceof FlexibleType ? type : null;
    }

    public static Object lowerBound(Object flexibleType) {
        return ((FlexibleType) flexibleType).lowerBound();
    }

    public static Object typeConstructor(Object type) {
        return ((KotlinType) type).getConstructor();
    }

    public static boolean isClassTypeConstructor(Object constructor) {
        return constructor instanceof TypeConstructor && ((TypeConstructor) constructor).declarationDescriptor() instanceof ClassDescriptor;
    }

    public static boolean isNullableType(Object type) {
        if (type instanceof FlexibleType) {
            return ((FlexibleType) type).upperBound().isMarkedNullable();
        }
        return ((KotlinType) type).isMarkedNullable();
    }

    public static boolean hasAnnotation(Object type, Object name) {
        return ((KotlinType) type).getAnnotations().findAnnotation(name) != null;
    }
}
