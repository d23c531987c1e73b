// Stand-in for Analytics measurement's trigger-URI registrar: the queue of triggers (R0), the retry state (q, r, s, v) and the stored sources and timestamps (v0).
package q6;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;

public final class i2_2 {
    /** The measurement app (q1_2). */
    public Object a_3;
    /** A registration is in flight. */
    public boolean q;
    /** The retry delay in seconds. */
    public int r = 1;
    /** The scheduled retry. */
    public p2_2 s;
    /** The last retriable error said the app was in the background. */
    public boolean v;
    private final Prefs prefs = new Prefs();
    private final ArrayDeque<y3> pending = new ArrayDeque<>();

    public Prefs v0() {
        return prefs;
    }

    /** Checks the calling thread; this registrar is only used from one thread. */
    public void x0() {
    }

    public q0_2 zzj() {
        return ((q1_2) a_3).q;
    }

    public Queue<y3> R0() {
        return pending;
    }

    /**
     * Registers the next queued trigger when none is in flight. Registering goes to Play
     * services' measurement service, which this host does not have, so queued triggers wait.
     */
    public void W0() {
    }

    /** The stored trigger sources and timestamps. */
    public static final class Prefs {
        public final BundlePref w = new BundlePref();

        /** Source to timestamp, from the stored "uriSources"/"uriTimestamps" arrays. */
        public SparseArray<Long> F0() {
            SparseArray<Long> result = new SparseArray<>();
            Bundle stored = w.value;
            if (stored != null) {
                int[] sources = stored.getIntArray("uriSources");
                long[] timestamps = stored.getLongArray("uriTimestamps");
                if (sources != null && timestamps != null && sources.length == timestamps.length) {
                    for (int index = 0; index < sources.length; index++) {
                        result.put(sources[index], timestamps[index]);
                    }
                }
            }
            return result;
        }
    }

    /** A stored bundle; `I` replaces it. */
    public static final class BundlePref {
        private Bundle value;

        public void I(Bundle bundle) {
            value = bundle;
        }
    }
}
