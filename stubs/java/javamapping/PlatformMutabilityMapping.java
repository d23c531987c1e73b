// Stand-in for kotlin-reflect's JavaToKotlinClassMap.PlatformMutabilityMapping: the Java collection class of a read-only/mutable pair.
package javamapping;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class PlatformMutabilityMapping {
    /**
     * Only the Java class is kept; the library's mapping also holds the Kotlin read-only and
     * mutable class ids.
     */
    public final ClassId javaClassId;

    public PlatformMutabilityMapping(ClassId javaClassId) {
        this.javaClassId = javaClassId;
    }
}
