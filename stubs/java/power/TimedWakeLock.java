// Stand-in for Play services' WakeLock: a counted partial wake lock whose acquire sets a timeout (TaskDispatcher task 20) that force-releases it.
package power;

import android.os.PowerManager;

public final class TimedWakeLock {
    public final Object lock = new Object();
    public String tag;
    public int refCount;
    private PowerManager.WakeLock wakeLock;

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
