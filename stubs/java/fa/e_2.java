// Stand-in for emoji2's background font loading task, as RemoteDataLoader names it: this host has
// no downloadable-font provider, so kind 1 reports that to the callback and ends the loader thread.
package fa;

import c6.f_2;

import java.util.concurrent.ThreadPoolExecutor;

public final class e_2 implements Runnable {
    public final f_2 callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public e_2(Object owner, f_2 callback, ThreadPoolExecutor executor, int kind) {
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 1) {
            this.callback.a(new RuntimeException("EmojiCompat font provider not available on this device."));
            this.executor.shutdown();
        }
    }
}
