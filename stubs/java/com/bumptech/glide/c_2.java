// Stand-in for Bouncy Castle's X500 name style stringToValue (`D`, as the app's minifier placed it): an attribute's text as its value; "#" starts a hex-encoded value, "\" escapes a first character.
package com.bumptech.glide;

public final class c_2 {
    private c_2() {
    }

    /** The built-ins of a type's module (kotlin-reflect's TypeUtils.getBuiltIns). */
    public static builtins.BuiltIns p(types.KotlinType type) {
        return type.getConstructor().getBuiltIns();
    }

    /** The type with every argument made a star projection (kotlin-reflect's replaceArgumentsWithStarProjections). */
    public static types.KotlinType A(types.KotlinType type) {
        if (type.getArguments().isEmpty()) {
            return type;
        }
        java.util.List<types.TypeProjection> stars = new java.util.ArrayList<>();
        for (int index = 0; index < type.getArguments().size(); index++) {
            stars.add(new types.TypeProjectionImpl(kotlin.reflect.jvm.internal.impl.types.Variance.OUT_VARIANCE, p(type).nullableAnyType()));
        }
        return new types.SimpleTypeImpl(type.getConstructor(), stars, type.isMarkedNullable(), type.getAnnotations());
    }

    /** A type parameter's representative upper bound: the first bound that is a class, else the first bound. */
    public static types.KotlinType r(descriptors.TypeParameter parameter) {
        for (types.KotlinType bound : parameter.getUpperBounds()) {
            Object descriptor = bound.getConstructor().declarationDescriptor();
            if (descriptor instanceof descriptorimpl.ClassDescriptor
                    && ((descriptorimpl.ClassDescriptor) descriptor).getKind() != kotlin.reflect.jvm.internal.impl.descriptors.ClassKind.INTERFACE) {
                return bound;
            }
        }
        return parameter.getUpperBounds().get(0);
    }

    /**
     * Returns the raw hex bytes or the text itself and ignores oid, whereas Bouncy Castle's
     * stringToValue parses the hex as an ASN.1 object and encodes text as an ASN.1 string type.
     */
    public static Object D(ve.m_2 oid, String value) {
        if (value.length() != 0 && value.charAt(0) == '#') {
            String hex = value.substring(1);
            byte[] bytes = new byte[hex.length() / 2];
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] = (byte) Integer.parseInt(hex.substring(index * 2, index * 2 + 2), 16);
            }
            return bytes;
        }
        if (value.length() != 0 && value.charAt(0) == '\\') {
            value = value.substring(1);
        }
        return value;
    }
}
