// Stand-in for kotlin-reflect's ReflectKotlinClass.processAnnotationArguments: each member of an annotation given to a visitor.
package visitors;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import app.cache.keys.MemberRef;
import metadata.ArrayValueVisitor;
import metadata.TypeMapper;

public final class AnnotationArguments {
    private AnnotationArguments() {
    }

    /** Primitives and strings as values, arrays of them element by element; then the end. */
    public static void visitArguments(TypeMapper visitor, Annotation annotation, Class<?> annotationClass) {
        for (Method method : annotationClass.getDeclaredMethods()) {
            Object value;
            try {
                method.setAccessible(true);
                value = method.invoke(annotation);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            MemberRef name = MemberRef.identifier(method.getName());
            if (value instanceof Object[]) {
                ArrayValueVisitor array = visitor.getTypeAdapter(name);
                if (array != null) {
                    for (Object element : (Object[]) value) {
                        array.visit(element);
                    }
                    array.visitEnd();
                }
            } else {
                visitor.setValue(name, value);
            }
        }
        visitor.onDetach();
    }
}
