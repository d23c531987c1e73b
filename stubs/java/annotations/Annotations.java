// Stand-in for kotlin-reflect's Annotations: the annotations on a declaration or type, found by name.
package annotations;

public interface Annotations extends Iterable<Object> {
    /** The first annotation whose fqName() equals the name, or null. */
    default AnnotationDescriptor findAnnotation(Object name) {
        for (Object annotation : this) {
            if (((AnnotationDescriptor) annotation).fqName().equals(name)) {
                return (AnnotationDescriptor) annotation;
            }
        }
        return null;
    }
}
