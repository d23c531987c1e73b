// Stand-in for Firebase Analytics' session manager: its thread and start-up checks, and the host's prefs, log and event logger.
package analytics;

import android.os.Looper;

public class SessionManager {
    public MeasurementHost host;
    public boolean initialized;

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public MeasurementPrefs prefs() {
        MeasurementHost.requireInitialized(host.prefs);
        return host.prefs;
    }

    public Logger log() {
        MeasurementHost.requireInitialized(host.logger);
        return host.logger;
    }

    public MeasurementHost.EventLogger events() {
        return host.events;
    }
}
