// Stand-in for kotlin-reflect's TypeProjectionImpl: a type argument with its variance (invariant unless given).
package types;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class TypeProjectionImpl implements TypeProjection {
    private final Variance variance;
    private final KotlinType type;

    public TypeProjectionImpl(KotlinType type) {
        this(Variance.INVARIANT, type);
    }

    public TypeProjectionImpl(Variance variance, KotlinType type) {
        this.variance = variance;
        this.type = type;
    }

    @Override
    public KotlinType type() {
        return type;
    }

    @Override
    public Variance projectionKind() {
        return variance;
    }
}
