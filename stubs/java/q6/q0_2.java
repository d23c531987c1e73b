// Stand-in for Analytics measurement's logger: levels `f` (error), `q` (warning) and `u` (verbose); D0 wraps a value for a log line.
package q6;

import android.util.Log;

public final class q0_2 {
    public final Level f = new Level(Log.ERROR);
    public final Level q = new Level(Log.WARN);
    public final Level u = new Level(Log.VERBOSE);

    public static Object D0(Object value) {
        return String.valueOf(value);
    }

    /** One log level: a message with one to three values, to the "FA" tag. */
    public static final class Level {
        public final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void b(String message, Object a) {
            Log.println(priority, "FA", message + ": " + a);
        }

        public void c(String message, Object a, Object b) {
            Log.println(priority, "FA", message + ": " + a + ", " + b);
        }

        public void d(String message, Object a, Object b, Object c) {
            Log.println(priority, "FA", message + ": " + a + ", " + b + ", " + c);
        }
    }
}
