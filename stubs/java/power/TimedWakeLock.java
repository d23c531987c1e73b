// Stand-in for Play services' WakeLock: a counted partial wake lock whose acquire sets a timeout (TaskDispatcher task 20) that force-releases it.
package power;

import android.content.Context;
import android.os.PowerManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.TaskDispatcher;

public final class TimedWakeLock {
    private static final ScheduledExecutorService timeouts = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WakeLock timeouts");
        thread.setDaemon(true);
        return thread;
    });

    public final Object lock = new Object();
    public final String tag;
    public int refCount;
    private final PowerManager.WakeLock wakeLock;

    public TimedWakeLock(Context context, String tag) {
        this.tag = tag;
        this.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        this.wakeLock.setReferenceCounted(false);
    }

    public void acquire(long timeoutMillis) {
        synchronized (lock) {
            refCount++;
            wakeLock.acquire();
        }
        timeouts.schedule(new TaskDispatcher(this, 20), timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return wakeLock.isHeld();
        }
    }

    /** Forgets every holder's count; the lock itself stays held until a release. */
    public void releaseCounts() {
        synchronized (lock) {
            refCount = 0;
        }
    }

    /** One holder lets go; the last one releases the lock. */
    public void releaseOnce() {
        synchronized (lock) {
            if (refCount > 0) {
                refCount--;
            }
            if (refCount == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
