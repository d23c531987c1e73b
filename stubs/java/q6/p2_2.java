// Stand-in for Analytics measurement's delayed task (kind 1: retry trigger registration): `b` runs it after a delay on the main thread.
package q6;

import android.os.Handler;
import android.os.Looper;

public final class p2_2 implements Runnable {
    public final i2_2 service;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public p2_2(i2_2 service, q1_2 app, int kind) {
        this.service = service;
    }

    public void b(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        service.W0();
    }
}
