// Stand-in for kotlin-reflect's JavaRetentionAnnotationDescriptor: java.lang.annotation.Retention with its value.
package javaannotations;

public interface RetentionAnnotation {
    Object getArgument();
}
