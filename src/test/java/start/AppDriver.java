/*
 * Drives the app from the outside for the start program and the screen tests: it starts the
 * backend and points the app at it through the backend.url property, signs a driver in, waits for
 * background work, opens whichever screen was started next, and sets device state such as sounds,
 * installed packages and push messages. All methods are static and keep no state of their own;
 * they act on Robolectric's application and main looper, so they must be called on the test thread
 * once Robolectric is set up. A typical order is startServer, then signIn or open, with settle
 * after each step that starts work.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.handler.SessionDatabase;
import app.net.RemoteDataLoader;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

import org.json.JSONObject;

import java.nio.file.Paths;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.lordedor.indojekuservice.HelperFCM;

import server.BackendServer;

/** What the start and the tests do as the app's user and host: the backend, waiting, next screens. */
public final class AppDriver {
    private AppDriver() { }

    /** The stand-in backend on a free port, with the app pointed at it. */
    public static BackendServer startServer() {
        // Port 0 lets the server take any free port, and the port it actually got is read back for
        // the URL; the seed path is resolved against the working directory.
        BackendServer server = BackendServer.start(0, Paths.get("stubs/server/seed.json"));
        // Any code that reads backend.url after this call gets this server's address.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * A driver signed in as the sign-in screen leaves one: the server's login, then the session
     * row (id_driver, tipe, token, name, qr_code) and the language (1 Indonesian, 2 English).
     */
    public static void signIn(Context context, String email, String password, String language) throws Exception {
        // Each form field is a plain-text part; the gcm part always carries the fixed value
        // push-token.
        MultipartEntityBuilder form = MultipartEntityBuilder.create();
        form.addPart("username", new StringBody(email, ContentType.TEXT_PLAIN));
        form.addPart("password", new StringBody(password, ContentType.TEXT_PLAIN));
        form.addPart("gcm", new StringBody("push-token", ContentType.TEXT_PLAIN));
        form.addPart("lang", new StringBody(language, ContentType.TEXT_PLAIN));
        // getString below throws JSONException if any of the five fields is missing from the
        // reply, so a failed login stops here before anything is saved.
        JSONObject reply = new JSONObject(new RemoteDataLoader(context, 5).postEntity(form.build(), "?cmd=ajdu7tyiufuwof"));
        SessionDatabase db = new SessionDatabase(context);
        // The database is prepared from assets, then the five fields are saved in the same order
        // that session() in the screen tests reads back, and only then the language.
        db.copyDatabaseFromAssets();
        db.saveFields(reply.getString("id_driver"), reply.getString("tipe"), reply.getString("token"),
                reply.getString("name"), reply.getString("qr_code"));
        db.setLanguage(language);
        db.close();
    }

    /**
     * Lets the app's background work finish and its results reach the UI thread: returns once the
     * UI thread had nothing to run and no app or server thread was at work for a few checks in a
     * row, or after 3 seconds (a thread that waits longer, such as a timer, is left running).
     */
    public static void settle() throws InterruptedException {
        // Each quiet round costs about 50 ms, so four quiet rounds in a row take at least about
        // 200 ms; any queued UI work or busy thread resets the count to 0, and the 3 s deadline
        // ends the loop regardless.
        long end = System.currentTimeMillis() + 3000;
        int quiet = 0;
        while (quiet < 4 && System.currentTimeMillis() < end) {
            // isIdle is read before idle(), so ran tells whether this round actually had something
            // queued.
            boolean ran = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = ran || threadsAtWork() ? 0 : quiet + 1;
            Thread.sleep(50);
        }
        // A last idle runs anything posted during the final sleep or after the deadline.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's own threads and executors, and the server's, that are running or sleeping. */
    private static boolean threadsAtWork() {
        // Any thread that is not WAITING counts as at work, including one that is sleeping or
        // blocked, which is why a periodic timer keeps settle going until its deadline.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            // The calling thread is skipped because it is always runnable while it runs this
            // check; the prefixes pick out Java's default thread names, the default executor pool
            // names and the server's own threads.
            if (thread != Thread.currentThread() && thread.getState() != Thread.State.WAITING
                    && (name.startsWith("Thread-") || name.startsWith("pool-") || name.startsWith("backend-stand-in"))) {
                return true;
            }
        }
        return false;
    }

    /** Opens the screen that from started last, as the system would; null when it started none. */
    public static Activity openNext(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so each started screen is opened only once;
        // an intent without an explicit component returns null, the same as no intent at all.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed on so the new screen can read its extras, and setup takes it
        // through create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Opens a screen with the intent given (or none), and lets the screen's first requests finish. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // Settling after setup lets requests started during creation return and reach the screen
        // before it is handed back.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    // ---- orders and push messages

    /** The device plays the app's sounds, each for ms (Robolectric's media player knows no file of its own). */
    public static void playableSounds(int ms) {
        // The provider ignores the data source, so every sound reports a duration of ms and a
        // preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /** Installs an app by its package name (e.g. WhatsApp, which the app looks for before its chat links). */
    public static void install(String packageName) {
        // Only the package name is set, which is enough for the package manager to know the
        // package is installed under that name.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** A push data message (key, value, ...) handed to HelperFCM as the messaging client would. */
    public static void push(String... keyValues) {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), HelperFCM.class);
        // Arguments are read in pairs and a trailing key with no value is dropped: with 5
        // arguments, i takes the values 0 and 2, then 4 + 1 < 5 fails.
        for (int i = 0; i + 1 < keyValues.length; i += 2) message.putExtra(keyValues[i], keyValues[i + 1]);
        // The message reaches the service through create and then onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(HelperFCM.class, message).create().startCommand(0, 1);
    }
}
