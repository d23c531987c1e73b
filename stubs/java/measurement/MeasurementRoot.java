// Stand-in for Play services measurement's root object (the DispatchingReceiver's MeasurementService too): the app's measurement parts, made together, with the engine set up on the worker.
package measurement;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class MeasurementRoot {
    /** Facts about the device and the app. */
    public final class Utils {
        /** The installed Play services version in thousands (e.g. 242600), 0 when it is missing. */
        public int serviceVersion() {
            return GoogleApiAvailabilityLight.getInstance().getApkVersion(context) / 1000;
        }

        /** Packages (or app ids) listed in the sgtm upload flag upload in batches at once. */
        public boolean isSgtmPackage(String packageName, String appIdentifier) {
            for (String entry : ((String) Flags.SGTM_UPLOAD_PACKAGES.get(null)).split(",")) {
                String name = entry.trim();
                if (!name.isEmpty() && (name.equals(packageName) || name.equals(appIdentifier))) {
                    return true;
                }
            }
            return false;
        }
    }

    public Context context;
    public Settings settings;
    public final Utils utils = new Utils();
    public MeasurementLogger logger;
    public TaskScheduler scheduler;
    public SessionStore prefs;
    public EligibilityChecker eligibility;
    public AnalyticsModule analytics;
    private RemoteServiceClient remote;
    public MeasurementEngine engine;

    public RemoteServiceClient remote() {
        return remote;
    }

    public UploadPlanner uploadScheduler() {
        return engine.planner;
    }

    public static void checkPresent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(MeasurementComponent component) {
        checkPresent(component);
        if (!component.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /** Same test as checkInitialized, for parts that are set up with the root. */
    public static void checkActive(MeasurementComponent component) {
        checkInitialized(component);
    }
}
