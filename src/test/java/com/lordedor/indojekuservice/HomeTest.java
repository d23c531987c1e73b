/*
 * Tests Home for the seeded driver: the in-process list and where taps lead, the online and
 * auto-bid switches, and first-start work. open() passes first_start. tb_a() reads one column of
 * the session database's tb_a row with id '1' straight from SQLite, so the tests can see what the
 * switches and dialogs stored. The asserts show column m following auto-bid and column j recording
 * the tips' don't-show choice.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.handler.SessionDatabase;
import start.AppDriver;
import start.ScreenTestBase;

/** J9-J11: Home, its switches and its first start, for the seeded driver Budi (id 1001). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ScreenTestBase {
    @Before
    public void signIn() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "1");
    }

    private Home open(int firstStart) throws InterruptedException {
        return AppDriver.open(Home.class, new Intent(app, Home.class).putExtra("first_start", firstStart));
    }

    /**
     * The column name is joined into the SQL, so callers pass fixed names only; row '1' must exist
     * for getString to read it, and try-with-resources closes the cursor.
     */
    private static String tb_a(Home home, String column) {
        try (android.database.Cursor row = new SessionDatabase(home).getReadableDatabase()
                .rawQuery("SELECT " + column + " FROM tb_a WHERE id='1'", null)) {
            row.moveToFirst();
            return row.getString(0);
        }
    }

    @Test
    public void homeListsTheOrdersInProcessAndLeadsOn() throws Exception {
        Home home = open(0);
        // The switch starts checked because the server holds the driver as online, and loading is
        // done by the time open returns.
        assertTrue("online, as the server keeps the driver", home.driverStatusSwitch.isChecked());
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        ListView orders = home.findViewById(R.id.LIOrderOnProcess);
        assertEquals(1, orders.getCount());
        View row = orders.getAdapter().getView(0, null, orders);
        assertEquals("Jl. Malioboro No. 52, Yogyakarta", text(row, R.id.TVTo));
        assertEquals("Rp 125.000", text(row, R.id.TVPrice));

        // Tapping the single in-process order opens OrderOnProcess with its id.
        shadowOf(orders).performItemClick(0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderOnProcess.class.getName(), next.getComponent().getClassName());
        assertEquals("71003", next.getStringExtra("id_transaction"));

        // tabs and screens are paired by index: each footer tab must start the screen at the same
        // position.
        int[] tabs = {R.id.BTouchB, R.id.BTouchC, R.id.BTouchD};
        Class<?>[] screens = {History.class, Inbox.class, Account.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // With 71003 set to status 12, a refresh leaves no adapter and shows the no-data view.
        server.setOrderStatus("71003", "12");
        home.findViewById(R.id.BTRefresh).performClick();
        AppDriver.settle();
        assertNull(orders.getAdapter());
        assertEquals(View.VISIBLE, home.findViewById(R.id.RLNoDataOrder).getVisibility());
    }

    @Test
    public void theSwitchesPostTheStatusAndKeepAutoBid() throws Exception {
        Home home = open(0);
        // Each click flips the switch and posts the new status; settle lets the request finish
        // before the server row is read.
        home.driverStatusSwitch.performClick();
        AppDriver.settle();
        assertEquals("0", server.row("1001").get("status"));
        assertFalse(home.driverStatusSwitch.isChecked());
        home.driverStatusSwitch.performClick();
        AppDriver.settle();
        assertEquals("1", server.row("1001").get("status"));
        assertTrue(home.driverStatusSwitch.isChecked());

        // Auto-bid is stored locally at once, with no request to settle, and a dialog explains it;
        // a second click writes "0".
        home.autoBidSwitch.performClick();
        assertEquals("1", tb_a(home, "m"));
        assertEquals(home.getString(R.string.HomeDialogAutoBid), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        home.autoBidSwitch.performClick();
        assertEquals("0", tb_a(home, "m"));
    }

    @Test
    public void firstStartUploadsThePushTokenAndOffersTheBatteryTips() throws Exception {
        // Notifications are granted first, so the last permission request is for full-screen
        // intents, under request code 10.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Main main = AppDriver.open(Main.class, null);
        // Main moves on to Home by itself because the driver is already signed in; settle lets the
        // token upload finish.
        Home home = (Home) AppDriver.openNext(main);
        AppDriver.settle();
        assertEquals(home.fcmToken, server.row("1001").get("gcm"));
        assertEquals(10, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.USE_FULL_SCREEN_INTENT, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        WebView page = tips.findViewById(R.id.WVKonten);
        assertEquals("https://www.driverapp.example/tips/optimasi_driver_ind.html", shadowOf(page).getLastLoadedUrl());
        // The tips dialog's OK button opens the battery-optimization settings.
        tips.findViewById(R.id.BTOK).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        home = open(1);
        tips = ShadowDialog.getLatestDialog();
        // Don't-show closes the dialog and writes "1" to column j; the next open(1) adds no
        // dialog, as the unchanged count shows.
        tips.findViewById(R.id.BTDontShow).performClick();
        assertFalse(tips.isShowing());
        assertEquals("1", tb_a(home, "j"));
        int shown = ShadowDialog.getShownDialogs().size();
        open(1);
        assertEquals("no tips once told not to", shown, ShadowDialog.getShownDialogs().size());
    }
}
