// Stand-in for Play services measurement's upload alarm: one pending wake-up (TaskDispatcher task 15) at which the engine plans its uploads again.
package measurement;

import java.util.concurrent.ScheduledFuture;

import androidx.lifecycle.TaskDispatcher;

public final class UploadPlanner extends MeasurementComponent {
    private ScheduledFuture<?> pending;

    public UploadPlanner(MeasurementEngine engine) {
        super(engine);
    }

    public synchronized void scheduleUpload(long delayMillis) {
        if (pending != null) {
            pending.cancel(false);
        }
        MeasurementEngine engine = (MeasurementEngine) root;
        pending = engine.scheduler().schedule(new TaskDispatcher(engine.uploadTrigger, false), delayMillis);
    }
}
