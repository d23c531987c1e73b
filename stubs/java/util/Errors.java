// Stand-in for the minifier's shared throw helpers used by Gson code: each method throws with the message.
package util;

import com.google.gson.JsonIOException;

public final class Errors {
    private Errors() {
    }

    public static void illegalType(Object type, String message) {
        throw new JsonIOException(message + type);
    }

    public static void fail(Throwable cause) {
        throw new AssertionError(cause);
    }
}
