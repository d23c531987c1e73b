// Stand-in for Firebase Realtime Database's Utilities.hardAssert: a broken internal rule stops the caller.
package util;

public final class Checks {
    private Checks() {
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
