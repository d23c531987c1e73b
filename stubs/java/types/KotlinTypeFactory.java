// Stand-in for kotlin-reflect's KotlinTypeFactory.simpleType and the inline-class underlying-type expansion.
package types;

import java.util.HashSet;
import java.util.List;

import descriptorimpl.ClassDescriptor;

public final class KotlinTypeFactory {
    private KotlinTypeFactory() {
    }

    public static KotlinType simpleType(List arguments, TypeAttributes attributes, TypeConstructor constructor, boolean nullable) {
        // The attributes are dropped, so the type has no annotations, unlike kotlin-reflect's
        // factory, which keeps them.
        return new SimpleTypeImpl(constructor, arguments, nullable, null);
    }

    /** The underlying type of a value class, expanded while it is itself a value class; null on a cycle. */
    public static Object underlyingType(KotlinType type, HashSet<Object> visited) {
        Object descriptor = type.getConstructor().declarationDescriptor();
        if (!(descriptor instanceof ClassDescriptor) || !((ClassDescriptor) descriptor).isValue()) {
            return type;
        }
        if (!visited.add(descriptor)) {
            return null;
        }
        KotlinType underlying = ((ClassDescriptor) descriptor).underlyingType();
        return underlying == null ? null : underlyingType(underlying, visited);
    }
}
