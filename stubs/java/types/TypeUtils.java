// Stand-in for kotlin-reflect's TypeUtils: nullability changes on a type.
package types;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static KotlinType makeNullableAsSpecified(KotlinType type, boolean nullable) {
        return type.makeNullableAsSpecified(nullable);
    }
}
