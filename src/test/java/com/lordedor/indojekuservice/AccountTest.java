/*
 * Drives the Account screen in Robolectric for a signed-in driver. AppDriver signs in against the
 * server fixture and opens the screen, then each test taps a view and checks the result: the
 * started Intent, a dialog, a toast, the local session store or the server row. The helpers cover
 * the two common paths, a tap that starts a screen and a tap that first shows a confirmation or a
 * choice list. getNextStartedActivity removes each Intent it returns, so every tap's Intent is
 * read once and in order.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.handler.SessionDatabase;
import start.AppDriver;
import start.ScreenTestBase;

/** J18 and J19: the account tab of a signed-in driver, its links and its options. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ScreenTestBase {
    /**
     * Signs in through AppDriver with the given credentials and "2", then opens Account with null
     * as the second argument.
     */
    private Account open(String email, String password) throws Exception {
        AppDriver.signIn(app, email, password, "2");
        return AppDriver.open(Account.class, null);
    }

    private static Intent click(Account account, int id) {
        account.findViewById(id).performClick();
        return shadowOf(account).getNextStartedActivity();
    }

    /** Taps an option, then the item of the list it shows; returns the screen started. */
    private static Intent choice(Account account, int id, int item) {
        choose(account, id, item);
        // Idling the main looper runs anything the choice posted, before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(account).getNextStartedActivity();
    }

    private static void confirm(Account account, int id) {
        account.findViewById(id).performClick();
        // press acts on the latest AlertDialog, which is the confirmation the click just showed.
        press(ShadowAlertDialog.getLatestAlertDialog());
    }

    private void expireSession() {
        // Keeps the other four session fields and replaces only the token, so the next screen
        // sends a token the server no longer accepts.
        String[] f = session();
        SessionDatabase db = new SessionDatabase(app);
        db.openDatabase();
        db.saveFields(f[0], f[1], "stale-token", f[3], f[4]);
        db.close();
    }

    @Test
    public void showsTheDriverWithBalancesAndLinksToItsScreens() throws Exception {
        Account account = open("budi.santoso@mail.example", "rahasia123");

        assertEquals("BUDI SANTOSO", text(account, R.id.TVNamaDriver));
        assertEquals("MITRA JASA - ID MITRA 1001", text(account, R.id.TVTipeDriver));
        assertEquals("( Sewa Motor )", text(account, R.id.TVTipeDetailDriver));
        assertEquals("Rp 150.000", text(account, R.id.TVSaldo));
        assertEquals("Rp 275.000", text(account, R.id.TVWallet));
        assertEquals("42 Poin", text(account, R.id.TVPoin));
        assertNotNull(account.photoBitmap);
        assertEquals("the photo cropped to its circle", 64,
                ((BitmapDrawable) account.driverPhoto.getDrawable()).getBitmap().getWidth());

        View menu = account.findViewById(R.id.inc_menu);
        // Each row pairs a view, some of them inside the included bottom menu, with the screen its
        // click must start. A click that starts nothing makes the loop fail on a null Intent.
        Object[][] links = {
                {account.findViewById(R.id.IVTouchSaldo), SaldoDriverMutasi.class},
                {account.findViewById(R.id.IVTouchWallet), SaldopayMutasi.class},
                {account.findViewById(R.id.IVTouchPoin), InfoKinerja.class},
                {account.findViewById(R.id.TVKinerja), InfoKinerja.class},
                {menu.findViewById(R.id.BTouchC), Inbox.class},
                {menu.findViewById(R.id.BTouchB), History.class},
                {account.findViewById(R.id.TVEditPassword), EditAccount.class},
                {menu.findViewById(R.id.BTouchA), Home.class},
        };
        for (Object[] link : links) {
            ((View) link[0]).performClick();
            assertEquals(((Class<?>) link[1]).getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void languageClearCacheAndTheNotificationFix() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
        // Built through ActivityController rather than open, so that a configuration change can
        // later be applied to this same screen.
        ActivityController<Account> screen = Robolectric.buildActivity(Account.class).setup();
        AppDriver.settle();
        Account account = screen.get();
        assertEquals("Sign out", text(account, R.id.TVSignOut));

        // Language: from API 33 the choice is stored and the system's per-app language page opens
        Intent settings = choice(account, R.id.TVChangeLanguage, 0);
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, settings.getAction());
        assertEquals("package:com.lordedor.indojekuservice", settings.getDataString());
        SessionDatabase db = new SessionDatabase(app);
        db.openDatabase();
        // Choosing the first language item stores 1 in the session database.
        assertEquals(1, db.getLanguage());
        db.close();
        // ... where the user picks Indonesian, and the system brings the screen back in it
        RuntimeEnvironment.setQualifiers("in");
        // configurationChange with the new locale qualifier brings the screen back with Indonesian
        // strings, and settle lets its loading finish.
        account = screen.configurationChange(app.getResources().getConfiguration()).get();
        AppDriver.settle();
        assertEquals("Keluar", text(account, R.id.TVSignOut));
        assertEquals("1", account.languageCode);

        // Clear cache: the cached photo goes
        assertTrue(new File(app.getFilesDir(), "FotoDriver.oj").exists());
        // Confirming the clear empties the whole files directory, not just the photo.
        confirm(account, R.id.TVClearCache);
        assertEquals(0, app.getFilesDir().list().length);
        assertEquals(account.getString(R.string.AccountClearCacheSuccess), ShadowToast.getTextOfLatestToast());

        // Notification fix: the push token goes to the server
        account.findViewById(R.id.TVOptimizeNotifikasi).performClick();
        AppDriver.settle();
        // The Firebase Messaging token read here must match what the server stored for driver
        // 1001, and the loading layout is hidden again afterwards.
        assertEquals(FirebaseMessaging.getInstance().blockingGetToken(), server.row("1001").get("gcm"));
        assertEquals("Notifikasi berhasil diperbarui.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, account.loadingLayout.getVisibility());
    }

    @Test
    public void batteryAndAutoStartTips() throws Exception {
        Account account = open("budi.santoso@mail.example", "rahasia123");
        PowerManager power = (PowerManager) app.getSystemService(PowerManager.class);

        // Exempt from battery optimisation: the maker's auto-start page, where the maker has one
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // A manufacturer with no auto-start page gets only a toast, so a plain click is enough.
        // With the second manufacturer and its auto-start activity registered, a confirmation
        // comes first and then that activity starts.
        ShadowBuild.setManufacturer("Acme");
        account.findViewById(R.id.TVOptimize).performClick();
        assertEquals(account.getString(R.string.AccountOptimized), ShadowToast.getTextOfLatestToast());
        ShadowBuild.setManufacturer("xiaomi");
        ComponentName autoStart = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(autoStart);
        confirm(account, R.id.TVOptimize);
        assertEquals(autoStart, shadowOf(account).getNextStartedActivity().getComponent());

        // Not exempt: the tips page, whose OK opens the battery settings
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), false);
        account.findViewById(R.id.TVOptimize).performClick();
        // Without the exemption, a dialog shows the tips page in a WebView; its OK button starts
        // the battery-optimisation settings and finishes the screen.
        android.app.Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("https://www.ridehub.example/tips/optimasi_driver_eng.html",
                shadowOf((WebView) tips.findViewById(R.id.WVKonten)).getLastLoadedUrl());
        tips.findViewById(R.id.BTOK).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(account).getNextStartedActivity().getAction());
        assertTrue(account.isFinishing());
    }

    @Test
    public void aFailedImageLeavesTheTipsPage() throws Exception {
        Account account = open("budi.santoso@mail.example", "rahasia123");
        account.findViewById(R.id.TVOptimize).performClick();
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.WVKonten);
        // A load error for an image under the tips page URL, reported with the request pagePart
        // builds, must not make the WebView load any replacement data.
        shadowOf(page).getWebViewClient().onReceivedError(page, pagePart(shadowOf(page).getLastLoadedUrl() + "/logo.png"), null);
        assertNull(shadowOf(page).getLastLoadData());
    }

    @Test
    public void signOutClearsTheSession() throws Exception {
        Account account = open("budi.santoso@mail.example", "rahasia123");
        confirm(account, R.id.TVSignOut);
        // After sign-out the first session field reads "0", and SignIn starts while Account
        // finishes.
        assertEquals("0", session()[0]);
        assertEquals(SignIn.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account.isFinishing());
    }

    @Test
    public void deleteAccountRemovesTheDriverAndSignInShowsTheNotice() throws Exception {
        Account account = open("siti.rahma@mail.example", "mitra2024");
        // This driver's deletion is accepted: the server row goes, the session is cleared, and
        // SignIn opens with delete_account 1 and shows the in-process notice.
        confirm(account, R.id.TVDeleteAccount);
        AppDriver.settle();

        assertNull(server.row("1002"));
        assertEquals("0", session()[0]);
        SignIn signIn = (SignIn) AppDriver.openNext(account);
        assertEquals(1, signIn.getIntent().getIntExtra("delete_account", 0));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals(signIn.getString(R.string.DialogDeleteAccountOnProcess), shadowOf(notice).getMessage());
    }

    @Test
    public void contactEmergencyShareRateAndFollowAreIntents() throws Exception {
        Account account = open("budi.santoso@mail.example", "rahasia123");
        String[] call = {Manifest.permission.CALL_PHONE};

        // Emergency calls need CALL_PHONE: asked first, the call placed once granted
        choice(account, R.id.TVEmergency, 1);
        // The first emergency call only asks for CALL_PHONE with request code 3. Once the
        // permission is granted and the result is delivered, the pending call goes out, and later
        // calls go straight through.
        assertEquals(3, shadowOf(account).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(call);
        account.onRequestPermissionsResult(3, call, new int[] {PackageManager.PERMISSION_GRANTED});
        assertCall("tel:118", shadowOf(account).getNextStartedActivity());
        assertCall("tel:110", choice(account, R.id.TVEmergency, 2));
        assertCall("tel:113", choice(account, R.id.TVEmergency, 3));
        assertCall("tel:+6280000000000", choice(account, R.id.TVEmergency, 0));

        // Contact: call, SMS, WhatsApp (SMS without it), e-mail
        assertCall("tel:+6280000000000", choice(account, R.id.TVFeedback, 0));
        Intent sms = choice(account, R.id.TVFeedback, 1);
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("+6280000000000", sms.getStringExtra("address"));
        // Without the messaging app installed, option 2 falls back to the same SMS Intent as
        // option 1; after AppDriver.install it opens the web send link instead.
        assertEquals("vnd.android-dir/mms-sms", choice(account, R.id.TVFeedback, 2).getType());
        AppDriver.install("com.whatsapp");
        assertEquals("https://api.whatsapp.com/send?phone=+620000000000", choice(account, R.id.TVFeedback, 2).getDataString());
        // The e-mail Intent comes wrapped in a chooser, so it is read from EXTRA_INTENT.
        Intent mail = choice(account, R.id.TVFeedback, 3).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("info@rideco.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Share also goes through a chooser, around an ACTION_SEND text. Rate, follow, like and
        // visit each open a fixed URI, and the screen never finishes.
        Intent share = click(account, R.id.TVShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(account.getString(R.string.AccountShareBody), shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.lordedor.indojekuservice", click(account, R.id.TVRate).getDataString());
        assertEquals("https://Instagram.com/", click(account, R.id.TVFollow).getDataString());
        assertEquals("https://www.facebook.com/profile.php?id=000000000000000", click(account, R.id.TVLike).getDataString());
        assertEquals("https://www.company.example", click(account, R.id.TVVisit).getDataString());
        assertFalse(account.isFinishing());
    }

    private static void assertCall(String number, Intent call) {
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(number, call.getDataString());
    }

    @Test
    public void anEndedSessionGoesToSignInAndARefusedDeleteStays() throws Exception {
        Account account = open("budi.santoso@mail.example", "rahasia123");
        // Budi has order 71003 under way: the server refuses, the screen stays
        confirm(account, R.id.TVDeleteAccount);
        AppDriver.settle();
        assertEquals("Finish order 71003 before deleting the account.", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.row("1001"));
        assertNull(shadowOf(account).getNextStartedActivity());
        assertFalse(account.isFinishing());

        // A stored token that the server no longer knows
        expireSession();
        // Reopening with the stale token shows a zero balance, clears the session and sends the
        // driver to SignIn.
        account = AppDriver.open(Account.class, null);
        assertEquals("Rp 0", text(account, R.id.TVSaldo));
        assertEquals("0", session()[0]);
        assertEquals(SignIn.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account.isFinishing());
    }
}
