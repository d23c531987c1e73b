// Stand-in for kotlin-reflect's KTypeImpl: a KotlinType with an optional Java type computation.
package runtime;

import kotlin.jvm.functions.Function0;

import types.KotlinType;

public final class TypeImpl {
    public TypeImpl(KotlinType type, Function0<?> computeJavaType) {
    }
}
