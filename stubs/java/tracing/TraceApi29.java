// Stand-in for androidx.tracing's TraceApi29: whether system tracing is on.
package tracing;

import android.os.Trace;

public final class TraceApi29 {
    private TraceApi29() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
