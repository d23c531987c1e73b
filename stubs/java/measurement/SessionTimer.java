// Stand-in for Play services measurement's session timer: engagement time counted between marks, and the idle timer that ends the session.
package measurement;

import android.os.SystemClock;

public final class SessionTimer {
    public PendingTrigger idleTimer;
    public long engagedMillis;
    private long lastMark = SystemClock.elapsedRealtime();

    /** Adds the time since the last mark (at least a second unless forced); reset starts the count again. */
    public synchronized boolean record(boolean force, boolean reset, long elapsedRealtime) {
        long delta = elapsedRealtime - lastMark;
        if (!force && delta < 1000L) {
            return false;
        }
        engagedMillis = reset ? 0L : engagedMillis + delta;
        lastMark = elapsedRealtime;
        return true;
    }
}
