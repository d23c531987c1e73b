// Stand-in for Firebase Analytics' stored preferences: last activity time, session id, pending flag, first-open referrer.
package analytics;

import android.content.SharedPreferences;

public class OrderStatusTask {
    public final LongPref activityTime;
    public final LongPref sessionId;
    public final BooleanPref sessionPending;
    public final StringPref ffr;
    public long sessionTimeoutMillis = 1800000L;

    public OrderStatusTask(SharedPreferences prefs) {
        activityTime = new LongPref(prefs, "session_activity_time");
        sessionId = new LongPref(prefs, "session_id");
        sessionPending = new BooleanPref(prefs, "session_pending");
        ffr = new StringPref(prefs, "ffr");
    }

    /** A session has expired when more than the timeout has passed since the last activity. */
    public boolean isExpired(long timeMillis) {
        return timeMillis - activityTime.get() > sessionTimeoutMillis;
    }

    public static final class LongPref {
        private final SharedPreferences prefs;
        private final String key;

        LongPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public long get() {
            return prefs.getLong(key, 0L);
        }

        public void set(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static final class BooleanPref {
        private final SharedPreferences prefs;
        private final String key;

        BooleanPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public boolean get() {
            return prefs.getBoolean(key, false);
        }

        public void set(boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static final class StringPref {
        private final SharedPreferences prefs;
        private final String key;

        StringPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public String get() {
            return prefs.getString(key, null);
        }
    }
}
