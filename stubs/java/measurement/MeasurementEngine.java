// Stand-in for Play services measurement's engine: its store, preferences, configs and upload parts, set up on the worker (TaskDispatcher task 17).
package measurement;

public final class MeasurementEngine {
    public MeasurementRoot root;
    public Object host;
    public final EngineBridge bridge = new EngineBridge();
    public EngineLink link;
    public EventStore store;
    public SessionStore sessions;
    public UploadPlanner planner;
    public ConfigStore configs;
    public BatchSender sender;
    public UploadTrigger uploadTrigger;
    public int registeredComponents;
    public int expectedComponents;
    public boolean initialized;

    public TaskScheduler scheduler() {
        return root.scheduler;
    }

    public Settings settings() {
        return root.settings;
    }

    public MeasurementLogger log() {
        return root.logger;
    }

    public static void checkComponent(MeasurementComponent component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /** While events wait in the store, the next upload time is set one interval ahead. */
    public void scheduleUploads() {
        scheduler().checkOnWorker();
        if (!initialized) {
            return;
        }
        checkComponent(store);
        if (store.hasPendingEvents()) {
            planner.scheduleUpload(settings().getLong(null, Flags.UPLOAD_INTERVAL));
        }
    }
}
