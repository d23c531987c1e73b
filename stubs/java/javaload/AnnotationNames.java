// Stand-in for kotlin-reflect's JvmAnnotationNames: kotlin.Metadata and the serialized-IR annotation.
package javaload;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class AnnotationNames {
    public static final FqName metadata = new FqName("kotlin.Metadata");
    public static final FqName serializedIr = new FqName("kotlin.jvm.internal.SerializedIr");

    private AnnotationNames() {
    }
}
