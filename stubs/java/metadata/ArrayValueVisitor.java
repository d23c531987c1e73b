// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor: receives the elements of one array argument.
package metadata;

public interface ArrayValueVisitor {
    void visit(Object value);

    void visitEnd();
}
