// Stand-in for kotlin-reflect's JvmAnnotationNames: the enhanced-nullability annotation's name.
package shared;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class JvmAnnotationNames {
    public static final FqName enhancedNullability = new FqName("kotlin.jvm.internal.EnhancedNullability");

    private JvmAnnotationNames() {
    }
}
