/*
 * Tests for the launcher activity Main. This class does not extend ScreenTestBase, so a test
 * starts its own server only when it needs one, and the @After hook stops it. The tests check the
 * language stored on first start from the device locale and the notification permission request
 * with code 1. They also check what follows a grant, a refusal with rationale and a permanent
 * refusal, and that a driver already stored goes straight to Home.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.handler.SessionDatabase;
import server.BackendServer;
import start.AppDriver;

/** J1: the start-up from the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The same permission array is fed back into onRequestPermissionsResult and granted up front
     * in the stored-driver test.
     */
    private final String[] notifications = {Manifest.permission.POST_NOTIFICATIONS};
    private BackendServer server;

    @After
    public void stopServer() {
        // Only some tests start a server, so the field may still be null here.
        if (server != null) server.stop();
    }

    private Main launch() throws InterruptedException {
        return AppDriver.open(Main.class, null);
    }

    @Test
    public void firstRunAsksForNotificationsThenOpensSignIn() throws Exception {
        server = AppDriver.startServer();
        Main main = launch();

        SessionDatabase db = new SessionDatabase(main);
        // The default test locale stores 2; the in-rID test below shows that an Indonesian locale
        // stores 1.
        assertEquals("From API 33 the language comes from the device locale", 2, db.getLanguage());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        // With no stored driver, a granted result leads to SignIn, and Main finishes.
        main.onRequestPermissionsResult(1, notifications, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(AppDriver.openNext(main) instanceof SignIn);
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "in-rID")
    public void anIndonesianDeviceStoresIndonesianAtFirstStart() throws Exception {
        // No server is started for this test; it only reads the language Main has stored.
        Main main = launch();
        assertEquals(1, new SessionDatabase(main).getLanguage());
    }

    @Test
    public void aStoredDriverGoesToHomeOnFirstStart() throws Exception {
        server = AppDriver.startServer();
        SessionDatabase db = new SessionDatabase(RuntimeEnvironment.getApplication());
        // The asset database is copied before fields are saved into it. The database is then
        // closed so Main opens it with these rows written.
        db.copyDatabaseFromAssets();
        db.saveFields("1001", "6", "token-1001", "Budi Santoso", "MJ-1001-K7Q2");
        db.setLanguage("1");
        db.close();
        // Granted beforehand, so Main has nothing to ask and moves on at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(notifications);

        Main main = launch();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        // The extra must really be set: getIntExtra's default of 0 would show it was missing.
        assertEquals(1, next.getIntExtra("first_start", 0));
    }

    @Test
    public void aRefusedPermissionExplainsOrSendsToSettings() throws Exception {
        Main main = launch();
        // A rationale of true makes a denial show the explaining dialog; the second denial below,
        // with the rationale false, counts as permanent.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        main.onRequestPermissionsResult(1, notifications, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rationale.isShowing());
        assertEquals(main.getString(R.string.MainDialogReqPermissionNotification), shadowOf(rationale).getMessage());

        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false);
        main.onRequestPermissionsResult(1, notifications, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.MainToastPermissionDenied), ShadowToast.getTextOfLatestToast());
        // A permanent refusal shows a toast, opens this app's settings page and finishes Main.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(main.isFinishing());
    }
}
