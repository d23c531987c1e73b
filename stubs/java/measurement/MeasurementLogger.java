// Stand-in for Play services measurement's logger: channels by level that write to the Android log under "FA".
package measurement;

import android.util.Log;

public final class MeasurementLogger extends MeasurementComponent {
    /** One log level. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            // This stub writes every level, while the measurement logger first checks
            // Log.isLoggable for its tag.
            Log.println(priority, "FA", message);
        }

        public void noteValue(String message, Object value) {
            Log.println(priority, "FA", message + ", " + value);
        }

        public void noteValues(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ", " + first + ", " + second);
        }
    }

    public final Channel error = new Channel(Log.ERROR);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel info = new Channel(Log.INFO);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public MeasurementLogger(MeasurementRoot root) {
        super(root);
    }
}
