// Stand-in for kotlin-reflect's KTypeImpl: a KotlinType with an optional Java type computation.
package runtime;

import kotlin.jvm.functions.Function0;

import types.KotlinType;

public final class TypeImpl {
    public final KotlinType type;
    public final Function0<?> computeJavaType;

    public TypeImpl(KotlinType type, Function0<?> computeJavaType) {
        this.type = type;
        this.computeJavaType = computeJavaType;
    }
}
