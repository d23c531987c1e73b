// Stand-in for Firebase Analytics' stored preferences: last activity time, session id, pending flag, first-open referrer.
package analytics;

import android.content.SharedPreferences;

public class MeasurementPrefs {
    public LongPref activityTime;
    public LongPref sessionId;
    public BooleanPref sessionPending;
    public StringPref ffr;
    public long sessionTimeoutMillis = 1800000L;

    /** A session has expired when more than the timeout has passed since the last activity. */
    public boolean isExpired(long timeMillis) {
        return timeMillis - activityTime.get() > sessionTimeoutMillis;
    }

    public static final class LongPref {
        private SharedPreferences prefs;
        private String key;

        public long get() {
            return prefs.getLong(key, 0L);
        }

        public void set(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static final class BooleanPref {
        private SharedPreferences prefs;
        private String key;

        public boolean get() {
            return prefs.getBoolean(key, false);
        }

        public void set(boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static final class StringPref {
        private SharedPreferences prefs;
        private String key;

        public String get() {
            return prefs.getString(key, null);
        }
    }
}
