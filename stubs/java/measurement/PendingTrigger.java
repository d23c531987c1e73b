// Stand-in for Play services measurement's delayed task: one runnable, run on the main thread after a delay unless cancelled.
package measurement;

import android.os.Handler;
import android.os.Looper;

public final class PendingTrigger {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    /**
     * Nothing can set task in this stub, so cancel removes nothing, while the real delayed task
     * can be posted and then cancelled.
     */
    public void cancel() {
        handler.removeCallbacks(task);
    }
}
