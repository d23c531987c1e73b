// Stand-in for kotlin-reflect's TypeProjection: a type argument and its variance.
package types;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public interface TypeProjection {
    KotlinType type();

    Variance projectionKind();
}
