// Stand-in for kotlin-reflect's ReflectJavaArrayAnnotationArgument: an array given to a Java annotation.
package javastructure;

import java.util.List;

public interface ArrayArgument {
    List<Object> elements();
}
