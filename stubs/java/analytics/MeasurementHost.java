// Stand-in for Firebase Analytics' measurement host: the enabled flag and the components a session uses.
package analytics;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementHost {
    public String logTag;
    public Logger logger;
    public MeasurementPrefs prefs;
    public final EventLogger events = new EventLogger();
    public boolean enabled = true;
    private final SessionTracker tracker = new SessionTracker();

    public boolean isEnabled() {
        return enabled;
    }

    public SessionTracker sessionTracker() {
        return tracker;
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Times the current engagement; reset starts it again from now. */
    public static final class SessionTracker {
        public long startTime = SystemClock.elapsedRealtime();

        public void reset() {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /** Keeps the user properties set and the events logged, in order. */
    public static final class EventLogger {
        public final Map<String, Object> userProperties = new HashMap<>();
        public final List<String> eventNames = new ArrayList<>();
        public final List<Bundle> eventParams = new ArrayList<>();

        /**
         * Only the last value for each name is kept, and time and origin are ignored; unlike
         * Firebase Analytics, nothing set or logged here is ever uploaded.
         */
        public void setUserProperty(long timeMillis, Object value, String origin, String name) {
            userProperties.put(name, value);
        }

        public void logEvent(String origin, String name, Bundle params, long timeMillis) {
            eventNames.add(name);
            eventParams.add(params);
        }
    }
}
