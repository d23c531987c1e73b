// Stand-in for the minifier's shared throw helpers: each method throws the named exception with the message.
package checks;

public final class Failures {
    private Failures() {
    }

    public static void failNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The parts joined, as kotlin's error() reports an unexpected value. */
    public static void unexpected(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        throw new IllegalStateException(builder.toString());
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
