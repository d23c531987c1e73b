/*
 * Runs the app end to end as a program: main runs the nested Launch test through JUnitCore so that
 * Robolectric's runner provides the Android environment, then exits with 0 or 1 depending on the
 * result. Launch repeats two steps until no new screen is started: it grants any new permission
 * request, then opens whatever screen the current one started, settling after each. It then prints
 * the visible texts of the last screen and draws its decor view into a PNG. The server is stopped
 * in finally, even when a step throws.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lordedor.indojekuservice.Main;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

/**
 * The start: the stand-in backend on this machine, then the app from its launcher screen, Main,
 * under Robolectric with the real classes. The user allows notifications when asked; each screen
 * the app opens is opened in turn. Prints the visible texts of the screen it reaches and saves a
 * PNG of it (target/start-screen.png, or the path given as the first argument).
 */
public final class AppStart {
    /**
     * A relative path here is resolved against the working directory.
     */
    static String png = System.getProperty("start.png", "target/start-screen.png");

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("start.png", args[0]);
        // JUnitCore honours Launch's @RunWith, which is the only way main gets a Robolectric
        // environment.
        org.junit.runner.Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code reports whether the test passed, and exiting also ends any threads the app
        // left running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void start() throws Exception {
            BackendServer server = AppDriver.startServer();
            try {
                Activity screen = AppDriver.open(Main.class, null);
                // getLastRequestedPermission keeps returning the same request object, so comparing
                // it by identity with the one last answered keeps it from being answered twice.
                ShadowActivity.PermissionsRequest answered = null;
                while (true) {
                    ShadowActivity shadow = shadowOf(screen);
                    ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
                    if (request != null && request != answered) {
                        answered = request;
                        // Permissions are granted on the application first, so later permission
                        // checks agree with the result delivered to the screen.
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                        // One PERMISSION_GRANTED per requested permission, so the results array
                        // matches the permissions array in length.
                        int[] granted = new int[request.requestedPermissions.length];
                        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                        AppDriver.settle();
                    }
                    // Checked after every round, even when nothing was granted; the loop ends on
                    // the first screen that started no other screen.
                    Activity next = AppDriver.openNext(screen);
                    if (next == null) break;
                    screen = next;
                    AppDriver.settle();
                }
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                printTexts(screen.getWindow().getDecorView());
                View root = screen.getWindow().getDecorView();
                // The decor view's laid-out size is used as is; a width or height of 0 would make
                // createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Saved " + png);
            } finally {
                server.stop();
            }
        }

        /**
         * Walks the tree depth-first in child order; isShown also checks ancestors, so a hidden
         * view and its whole subtree print nothing.
         */
        static void printTexts(View view) {
            if (!view.isShown()) return;
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // An empty EditText prints its hint instead, so blank input fields still show up
                // in the output.
                CharSequence shown = text.getText().length() == 0 && text instanceof EditText ? text.getHint() : text.getText();
                if (shown != null && shown.length() > 0) System.out.println("  " + shown);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
            }
        }
    }
}
