// Stand-in for Play services measurement's delayed task: one runnable, run on the main thread after a delay unless cancelled.
package measurement;

import android.os.Handler;
import android.os.Looper;

public final class PendingTrigger {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;

    public PendingTrigger(Runnable task) {
        this.task = task;
    }

    public void schedule(long delayMillis) {
        cancel();
        handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }
}
