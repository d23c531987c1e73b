// Stand-in for kotlin-reflect's inline-class checks: whether a classifier is a value (inline) class.
package resolveutil;

import descriptorimpl.ClassDescriptor;

public final class InlineClassHelper {
    private InlineClassHelper() {
    }

    public static boolean isInlineClass(Object descriptor) {
        return descriptor instanceof ClassDescriptor && ((ClassDescriptor) descriptor).isValue();
    }
}
