// Stand-in for Play services measurement's preferences: the values measurement keeps across runs (first open time, whether the app is in the background).
package measurement;

import android.content.SharedPreferences;

public final class SessionStore extends MeasurementComponent {
    /** One boolean kept in the measurement preferences. */
    public static final class BooleanPreference {
        private final SharedPreferences preferences;
        private final String key;

        BooleanPreference(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public void set(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public LongPreference firstOpenTime;
    public BooleanPreference inBackground;

    public SessionStore(Object root) {
        super(root);
    }

    @Override
    protected void onInitialize() {
        SharedPreferences preferences = context().getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        firstOpenTime = new LongPreference(preferences, "first_open_time", 0L);
        inBackground = new BooleanPreference(preferences, "app_backgrounded");
    }
}
