// Stand-in for Play services measurement's component base: a part of the measurement root or of its engine, initialized once and used on the worker thread.
package measurement;

import android.content.Context;

public abstract class MeasurementComponent {
    /** The MeasurementRoot or MeasurementEngine this part belongs to. */
    public final Object root;
    private volatile boolean initialized;

    protected MeasurementComponent(Object root) {
        this.root = root;
        if (root instanceof MeasurementEngine) {
            ((MeasurementEngine) root).expectedComponents++;
        }
    }

    /** Work done once, on the first initialize(). */
    protected void onInitialize() {
    }

    public void initialize() {
        if (initialized) {
            return;
        }
        onInitialize();
        initialized = true;
        if (root instanceof MeasurementEngine) {
            ((MeasurementEngine) root).registeredComponents++;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public MeasurementRoot measurementRoot() {
        return root instanceof MeasurementEngine ? ((MeasurementEngine) root).root : (MeasurementRoot) root;
    }

    public Context context() {
        return measurementRoot().context;
    }

    public MeasurementLogger log() {
        return measurementRoot().logger;
    }

    public void checkOnWorker() {
        measurementRoot().scheduler.checkOnWorker();
    }
}
