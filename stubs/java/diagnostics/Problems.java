// Stand-in for an R8 outline: throws the broken-state failure with this message.
package diagnostics;

public final class Problems {
    private Problems() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
