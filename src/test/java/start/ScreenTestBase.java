/*
 * Base for the screen tests: JUnit runs startServer before each test and stopServer after it, so
 * every test gets its own server on a new port and a fresh backend.url. The helpers read the
 * signed-in session row, read and type text by view id, pick items from list dialogs, build a web
 * sub-resource request and press dialog buttons. Subclasses must run under Robolectric, because
 * the app field is read from RuntimeEnvironment when each test instance is built.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.handler.SessionDatabase;
import server.BackendServer;

/**
 * What the screen tests share: the stand-in backend, started before each test and stopped after
 * it, the signed-in driver's session, and the user's reading, typing and tapping on the screens.
 */
public abstract class ScreenTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected BackendServer server;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        // @After also runs when the test fails, so the server is always stopped and its port
        // released.
        server.stop();
    }

    /** The signed-in driver's session row: id_driver, tipe, token, name, qr_code. */
    protected String[] session() {
        // The database is opened for each call and closed afterwards, so each read sees what is
        // saved now and leaves no handle open; the array order matches what AppDriver.signIn
        // saves.
        SessionDatabase db = new SessionDatabase(app);
        db.openDatabase();
        String[] fields = db.getFields();
        db.close();
        return fields;
    }

    protected static String text(View view, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        // Looks up from the decor view, so any view in the window can be found.
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a field, then the item of the list it shows. */
    protected static void choose(Activity screen, int id, int item) {
        // The tap must open a list dialog, because the item is clicked on the latest alert dialog;
        // item is a zero-based position.
        screen.findViewById(id).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** A loaded page's request for one of its parts (an image, a script), not for the page itself. */
    protected static WebResourceRequest pagePart(String url) {
        // isForMainFrame returns false, which marks the request as part of a page rather than the
        // page itself; it is always a GET with no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** Presses the dialog's positive button and lets what it posts run. */
    protected static void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted, such as the dialog's own dismissal and its button
        // handler's follow-up work.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
