// Stand-in for kotlin-reflect's AnnotationDescriptor: one annotation, known by its qualified name.
package annotations;

public interface AnnotationDescriptor {
    Object fqName();
}
