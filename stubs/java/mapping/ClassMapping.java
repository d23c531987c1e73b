// Stand-in for kotlin-stdlib's annotationClass and KClass.java.
package mapping;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Both conversions go straight to JvmClassMappingKt.
 */
public final class ClassMapping {
    private ClassMapping() {
    }

    public static KClass<?> kotlinClassOf(Annotation annotation) {
        return JvmClassMappingKt.getAnnotationClass(annotation);
    }

    public static Class<?> javaClassOf(KClass<?> type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
