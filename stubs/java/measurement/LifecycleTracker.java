// Stand-in for Play services measurement's activity lifecycle tracker: the session timer and the background state of the app.
package measurement;

public final class LifecycleTracker extends MeasurementComponent {
    public final SessionTimer sessionTimer = new SessionTimer();
    public boolean backgrounded;

    public LifecycleTracker(MeasurementRoot root) {
        super(root);
    }

    public SessionStore prefs() {
        return measurementRoot().prefs;
    }

    public AnalyticsModule analytics() {
        return measurementRoot().analytics;
    }

    public MeasurementRoot.Utils utils() {
        return measurementRoot().utils;
    }
}
