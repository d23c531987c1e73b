// Stand-in for kotlin-stdlib's string template of a KClass: appends the class as Kotlin shows it.
package text;

import kotlin.jvm.internal.ReflectionFactory;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String appendClassName(ReflectionFactory factory, Class<?> type, StringBuilder builder) {
        builder.append(factory.getOrCreateKotlinClass(type));
        return builder.toString();
    }
}
