// Stand-in for Firebase Analytics' log component: a logger under one tag, with a debug level.
package analytics;

import android.util.Log;

public class Logger {
    public String tag;
    public final Level debug = new Level(Log.DEBUG);

    public boolean isLoggable(int level) {
        return Log.isLoggable(tag, level);
    }

    public final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            if (isLoggable(priority)) {
                Log.println(priority, tag, message);
            }
        }

        public void log(String message, Object arg) {
            log(message + ": " + arg);
        }
    }
}
