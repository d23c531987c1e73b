// Stand-in for kotlin-reflect's ErrorUtils.isError: a class that stands for an unresolved one ("<ERROR CLASS...>").
package app.registry;

import descriptorimpl.ClassDescriptor;

public final class ErrorClasses {
    private ErrorClasses() {
    }

    public static boolean isError(Object descriptor) {
        // Judged by the name alone; ErrorUtils also checks the containing declaration.
        return descriptor instanceof ClassDescriptor && ((ClassDescriptor) descriptor).getName().asString().startsWith("<ERROR");
    }
}
