// Stand-in for kotlin-reflect's JavaTargetAnnotationDescriptor: java.lang.annotation.Target with its value.
package javaannotations;

public interface TargetAnnotation {
    Object getArgument();
}
