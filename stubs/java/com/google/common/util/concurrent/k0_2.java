// Stand-in for the minifier's string joins: each method joins or appends the parts it is given.
package com.google.common.util.concurrent;

/**
 * String joins that the compiled code calls in one place.
 */
public final class k0_2 {
    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    /** The prefix followed by the number, e.g. "Invalid position: 7". */
    public static String i(int value, String prefix) {
        return prefix + value;
    }

    /** A builder already holding the three parts, for the caller to append more. */
    public static StringBuilder p(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /**
     * Takes the next element of a list whose element type no class of the build implements, so
     * the cast to it fails: the ClassCastException is returned for the caller to throw.
     */
    public static ClassCastException h(java.util.Iterator iterator) {
        Object element = iterator.next();
        return new ClassCastException(String.valueOf(element));
    }

    /** Appends the Kotlin qualified name of the class and the suffix, and returns the whole text. */
    public static String n(kotlin.jvm.internal.ReflectionFactory factory, Class<?> type, StringBuilder builder, String suffix) {
        builder.append(factory.getOrCreateKotlinClass(type).getQualifiedName());
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends the three parts to the builder and returns its text. */
    public static String l(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
