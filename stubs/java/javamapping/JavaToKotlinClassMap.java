// Stand-in for kotlin-reflect's JavaToKotlinClassMap as the type mapper reads it; the served class does the mapping.
package javamapping;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class JavaToKotlinClassMap {
    private static final kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap MAP =
            kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE;
    public static final List<PlatformMutabilityMapping> mutabilityMappings = new ArrayList<>();

    static {
        for (kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.PlatformMutabilityMapping mapping : MAP.getMutabilityMappings()) {
            mutabilityMappings.add(new PlatformMutabilityMapping(mapping.getJavaClass()));
        }
    }

    private JavaToKotlinClassMap() {
    }

    /** The Java class a Kotlin built-in stands for, e.g. kotlin.String to java.lang.String; null if none. */
    public static ClassId mapKotlinToJava(FqName name) {
        // A null name gives null here, while kotlin-reflect's mapKotlinToJava takes only a
        // non-null name.
        return name == null ? null : MAP.mapKotlinToJava(name.toUnsafe());
    }
}
