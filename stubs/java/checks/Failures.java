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
}
