package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.nio.file.Paths;

import org.robolectric.Robolectric;

import server.BackendServer;

/** What the start and the tests do as the app's user and host: the backend, waiting, next screens. */
public final class AppDriver {
    private AppDriver() { }

    /** The stand-in backend on a free port, with the app pointed at it. */
    public static BackendServer startServer() {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/server/seed.json"));
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Lets the app's background work finish and its results reach the UI thread. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that from started last, as the system would; null when it started none. */
    public static Activity openNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
