// Stand-in for kotlin-reflect's JvmAnnotationNames/StandardNames entries the renderer and Java annotation mapper use.
package common;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class StandardNames {
    public static final FqName enhancedNullability = new FqName("kotlin.jvm.internal.EnhancedNullability");
    public static final FqName enhancedMutability = new FqName("kotlin.jvm.internal.EnhancedMutability");
    public static final FqName annotationRetention = new FqName("kotlin.annotation.AnnotationRetention");

    private StandardNames() {
    }
}
