// Stand-in for Material's SnackbarManager: one bar shown at a time, one queued, each hidden after its duration.
package x7;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class k_2 {
    private static k_2 instance;

    public final Object a_3 = new Object();
    public final Handler b;
    /** The record being shown. */
    public j_2 c;
    /** The record waiting to be shown. */
    public j_2 d;

    private k_2() {
        this.b = new Handler(Looper.getMainLooper(), message -> {
            if (message.what != 0) {
                return false;
            }
            final j_2 record = (j_2) message.obj;
            synchronized (this.a_3) {
                if (this.c == record || this.d == record) {
                    // 2: dismissed because its time ran out
                    b(record, 2);
                }
            }
            return true;
        });
    }

    public static k_2 d() {
        if (instance == null) {
            instance = new k_2();
        }
        return instance;
    }

    public boolean e(e_2 callback) {
        return this.c != null && this.c.a.get() == callback;
    }

    /** Hides the record's bar after its duration: -2 never, -1 short, 0 long, else milliseconds. */
    public void g(j_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b;
        if (millis <= 0) {
            millis = millis == 0 ? 2750 : 1500;
        }
        this.b.removeCallbacksAndMessages(record);
        this.b.sendMessageDelayed(Message.obtain(this.b, 0, record), millis);
    }

    /** Dismisses the record's bar; when it was the shown one, the queued one is shown next. */
    public boolean b(j_2 record, int event) {
        final e_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        this.b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        // Clears the shown slot and shows the queued bar at once; Material does both in
        // onDismissed, after the bar has gone.
        if (record == this.c) {
            this.c = null;
            h();
        }
        return true;
    }

    /** Shows the queued record, if any, and starts its timeout. */
    public void h() {
        if (this.d == null) {
            return;
        }
        this.c = this.d;
        this.d = null;
        final e_2 callback = this.c.a.get();
        if (callback == null) {
            this.c = null;
            return;
        }
        callback.show();
        // The timeout starts on show(); Material starts it in onShown, once the bar is on screen.
        g(this.c);
    }
}
