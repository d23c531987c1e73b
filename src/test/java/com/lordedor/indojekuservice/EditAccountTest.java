/*
 * Tests the password change on EditAccount, which needs a fid token obtained through a Google
 * re-authentication when the screen opens. open() sets the google.account system property as the
 * phone's Google account and opens the screen. If the screen started the Google sign-in activity
 * instead, open() runs that activity and hands its result back. save() types both password fields,
 * clicks save and settles. The tests cover success, the local checks that stop the request, and
 * the server's refusals coded 0, 8 and 9.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import start.ScreenTestBase;

/** J20: changing the password behind a Google re-authentication. */
@RunWith(RobolectricTestRunner.class)
public class EditAccountTest extends ScreenTestBase {
    @Before
    public void signIn() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
    }

    @After
    public void clearGoogleAccount() {
        // Clears the property after each test, so one test's account cannot carry into the next.
        System.clearProperty("google.account");
    }

    /** Opens the screen on a phone whose Google account is googleAccount (none when null). */
    private EditAccount open(String googleAccount) throws Exception {
        if (googleAccount != null) System.setProperty("google.account", googleAccount);
        EditAccount edit = AppDriver.open(EditAccount.class, null);
        // Null when the screen started nothing for a result; the fallback below runs only when the
        // sign-in hub was started.
        ShadowActivity.IntentForResult signIn = shadowOf(edit).getNextStartedActivityForResult();
        if (signIn != null && signIn.intent.getComponent() != null
                && signIn.intent.getComponent().getClassName().equals(SignInHubActivity.class.getName())) {
            // Without an account Credential Manager has nothing to offer; the Google sign-in screen opened instead.
            shadowOf(edit).getNextStartedActivity();
            // Builds and sets up the hub activity from the same intent so it produces a result,
            // then delivers that result to the screen as onActivityResult would.
            ShadowActivity hub = shadowOf(Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup().get());
            shadowOf(edit).receiveResult(signIn.intent, hub.getResultCode(), hub.getResultIntent());
            // Lets the token work that follows the result finish before the screen is returned.
            AppDriver.settle();
        }
        return edit;
    }

    private static void save(EditAccount edit, String password, String retyped) throws InterruptedException {
        type(edit, R.id.ETPassword, password);
        type(edit, R.id.ETRetypePassword, retyped);
        edit.findViewById(R.id.BTSaveChangePassword).performClick();
        AppDriver.settle();
    }

    @Test
    public void googleReauthenticationThenTheNewPasswordBackToAccount() throws Exception {
        EditAccount edit = open("budi.santoso@mail.example");
        // After re-authentication the screen holds the fid token for the driver's account.
        assertEquals("fid-budi-e85904", edit.fidToken);

        // "baru-2025" and "baru2025" count as a match: the dash is dropped, so the stored password
        // becomes "baru2025".
        save(edit, "baru-2025", "baru2025");
        assertEquals("only letters and digits are sent", "baru2025", server.row("1001").get("password"));
        assertEquals(edit.getString(R.string.ChangePasswordSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(Account.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theChecksBeforeTheRequest() throws Exception {
        // With no property set there is no account, so fidToken stays empty and save stops at the
        // token check.
        EditAccount edit = open(null);   // no Google account on the phone: no fid token
        assertEquals("", edit.fidToken);
        save(edit, "baru2025", "baru2025");
        assertEquals(edit.getString(R.string.ErrFIDInvalid), ShadowToast.getTextOfLatestToast());

        edit = open("budi.santoso@mail.example");
        // This input gets the invalid-password toast and a differing retype gets the mismatch
        // toast; neither reaches the server, which still holds the old password.
        save(edit, "ab!cd#e", "ab!cd#e");
        assertEquals(edit.getString(R.string.ErrPasswordInvalid), ShadowToast.getTextOfLatestToast());
        save(edit, "baru2025", "baru2026");
        assertEquals(edit.getString(R.string.ErrPasswordMismatch), ShadowToast.getTextOfLatestToast());
        assertEquals("rahasia123", server.row("1001").get("password"));
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void theServersRefusals() throws Exception {
        // 0: the same password again
        EditAccount edit = open("budi.santoso@mail.example");
        // Sending the current password again is refused by the server; the toast shows its message
        // and no screen opens.
        save(edit, "rahasia123", "rahasia123");
        assertEquals("The new password is the same as the old one.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());

        // 8: another Google account than the driver's; the dialog offers a report by e-mail
        edit = open("siti.rahma@mail.example");
        // With a different Google account the refusal comes as a dialog. Pressing it starts a
        // chooser whose wrapped e-mail intent ends with the dialog's message.
        save(edit, "baru2025", "baru2025");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.startsWith("The Google account does not match this partner account."));
        press(dialog);
        Intent mail = shadowOf(edit).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith(message));
        assertEquals("rahasia123", server.row("1001").get("password"));

        // 9: signed in on another phone since, the session here has ended; it is cleared and the app starts again
        edit = open("budi.santoso@mail.example");
        // Signing in again ends this screen's session on the server, so save clears the local
        // session to "0" and restarts Main with a toast.
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
        save(edit, "baru2025", "baru2025");
        assertEquals("0", session()[0]);
        assertEquals(Main.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your session has ended, please sign in again.", ShadowToast.getTextOfLatestToast());
    }
}
