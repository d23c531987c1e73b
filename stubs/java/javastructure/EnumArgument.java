// Stand-in for kotlin-reflect's ReflectJavaEnumValueAnnotationArgument: an enum constant given to a Java annotation.
package javastructure;

public interface EnumArgument {
    Entry getEntry();

    /** The enum constant. */
    interface Entry {
        String name();
    }
}
