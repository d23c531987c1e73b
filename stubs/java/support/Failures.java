// Stand-in for an R8 outline: throws the failure a library raises with this message.
package support;

public final class Failures {
    private Failures() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
