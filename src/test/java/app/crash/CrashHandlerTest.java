/*
 * Shows that the default uncaught-exception handler, active once a screen is set up, restarts the
 * app at Main with the error text, and that opening Main sends that text to the backend's error
 * log before start-up continues. The server field comes from ScreenTestBase.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lordedor.indojekuservice.Main;
import com.lordedor.indojekuservice.SignIn;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.ScreenTestBase;

/** J2: an uncaught error on a screen reaches the error log through a new Main. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest extends ScreenTestBase {
    @Test
    public void anUncaughtErrorIsPostedByMainThenStartUpGoesOn() throws Exception {
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        // The handler is called directly on the current thread, so no thread has to die for the
        // test.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("meter broke"));

        Intent restart = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Main.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getStringExtra("Error").startsWith("java.lang.IllegalStateException: meter broke"));
        // Both flags are set, so Main starts in a new task that replaces the crashed one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        Main main = AppDriver.open(Main.class, restart);
        Map<String, String> report = server.errorReports().get(0);
        // The report goes out with type "941" and a description that carries the exception
        // message.
        assertEquals("941", report.get("tipe"));
        assertTrue(report.get("keterangan").contains("meter broke"));
        assertNotNull("then the notification permission is asked", shadowOf(main).getLastRequestedPermission());
    }
}
