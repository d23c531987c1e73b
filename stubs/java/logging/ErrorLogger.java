// Stand-in for the minifier's outlined failure: throws a RuntimeException with the message and the cause.
package logging;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
