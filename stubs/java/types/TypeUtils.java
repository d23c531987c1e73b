// Stand-in for kotlin-reflect's TypeUtils: nullability changes on a type.
package types;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static KotlinType makeNullableAsSpecified(KotlinType type, boolean nullable) {
        return type.makeNullableAsSpecified(nullable);
    }

    /** The substituted type; the alias's own type (its abbreviation) is not kept. */
    public static KotlinType merge(KotlinType expanded, KotlinType abbreviation) {
        return expanded != null ? expanded : abbreviation;
    }

    public static KotlinType asSimpleType(KotlinType type) {
        return type instanceof FlexibleType ? ((FlexibleType) type).lowerBound() : type;
    }

    public static boolean isNullable(KotlinType type) {
        return type.isMarkedNullable() || type instanceof FlexibleType && ((FlexibleType) type).upperBound().isMarkedNullable();
    }

    public static KotlinType withNullability(KotlinType type, boolean nullable) {
        return type.makeNullableAsSpecified(nullable);
    }
}
