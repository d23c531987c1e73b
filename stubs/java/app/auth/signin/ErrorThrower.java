// Stand-in for the minifier's shared throw helpers: each method throws with the message.
package app.auth.signin;

/**
 * Shared failure helpers. Each method always throws; callers that need a value after the call
 * still write their own return.
 */
public final class ErrorThrower {
    private ErrorThrower() {
    }

    public static void fail(final String message) {
        throw new IllegalArgumentException(message);
    }

    /** The message is the prefix followed by the value, e.g. "Unknown type " + type. */
    public static void failOn(final Object value, final String prefix) {
        throw new UnsupportedOperationException(prefix + value);
    }

    public static void throwIllegalArgument(final String message) {
        throw new IllegalArgumentException(message);
    }
}
