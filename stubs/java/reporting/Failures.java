// Stand-in for the minifier's outlined Gson failure: throws a JsonIOException with the message followed by the value.
package reporting;

import com.google.gson.JsonIOException;

public final class Failures {
    private Failures() {
    }

    public static void signal(Object value, String message) {
        throw new JsonIOException(message + value);
    }
}
