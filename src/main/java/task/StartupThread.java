/*
 * Two-step start-up: a pause on a background thread, followed by opening the next screen on the UI
 * thread.
 */
package task;

import com.lordedor.indojekuservice.Main;

/**
 * Main's start-up once the notification permission is settled: kind 1 runs in the background,
 * keeps the start screen up for a moment, then hands kind 2 to the UI thread, which opens the
 * next screen.
 */
public final class StartupThread extends Thread {
    public final Main main;
    public final int kind;

    public StartupThread(Main main, int kind) {
        this.main = main;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                try {
                    // An interrupt cuts the one-second wait short, and start-up continues anyway.
                    Thread.sleep(1000);
                } catch (InterruptedException e) { }
                // The kind-2 object is handed over as a plain Runnable and never started, so its
                // run executes on the UI thread and opens the next screen.
                main.runOnUiThread(new StartupThread(main, 2));
                break;
            default:
                main.openNextScreen();
                break;
        }
    }
}
