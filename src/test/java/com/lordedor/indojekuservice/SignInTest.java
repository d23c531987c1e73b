/*
 * Runs the sign-in screen through its version check, password and Google sign-in, the hand-off to
 * sign-up, and the notices it can be opened with. Every test opens SignIn only after setup has
 * copied the session database from assets and set its language. The device's Google account is a
 * system property that pickGoogleAccount and some tests set, and that teardown clears. Google
 * sign-in is played out by taking the for-result intent SignIn started, building SignInHubActivity
 * from it, and feeding that activity's result back to SignIn.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Tasks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.auth.GoogleSignInHelper;
import app.handler.SessionDatabase;
import app.handler.TokenFetchListener;
import start.AppDriver;
import start.ScreenTestBase;

/** J3 to J6: the version check, signing in with a password or Google, and the sign-up hand-off. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ScreenTestBase {
    @Before
    public void englishWithWhatsApp() {
        // WhatsApp is present in every test, since several dialogs here are expected to open its
        // send URL.
        AppDriver.install("com.whatsapp");
        SessionDatabase db = new SessionDatabase(app);
        // The session database is copied from assets before any screen runs, so SignIn finds it in
        // place.
        db.copyDatabaseFromAssets();
        db.setLanguage("2");
        db.close();
    }

    @After
    public void clearDeviceAccount() {
        // System properties live for the whole JVM, so without this a device account set by one
        // test would be seen by the next.
        System.clearProperty(GoogleSignInHelper.DEVICE_ACCOUNT);
    }

    private SignIn open(Intent intent) throws InterruptedException {
        return AppDriver.open(SignIn.class, intent);
    }

    private void signInWith(SignIn signIn, String email, String password) throws InterruptedException {
        type(signIn, R.id.ETUsername, email);
        type(signIn, R.id.ETPassword, password);
        signIn.findViewById(R.id.BTSignIn).performClick();
        AppDriver.settle();
    }

    /** With no account on the device, the user adds one on the Google sign-in screen that the app opened. */
    private void pickGoogleAccount(SignIn signIn, String email) throws InterruptedException {
        System.setProperty(GoogleSignInHelper.DEVICE_ACCOUNT, email);
        // The request must be the one SignIn started for a result; its intent both builds the hub
        // and matches the result to the request.
        ShadowActivity.IntentForResult request = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, request.intent).setup().get();
        // The hub reads the account from the property set above, and its result code and data are
        // handed to SignIn as if the user had picked that account.
        shadowOf(signIn).receiveResult(request.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        AppDriver.settle();
    }

    @Test
    public void aNewerVersionAsksForTheUpdate() throws Exception {
        assertNull("the seeded version is the app's", ShadowAlertDialog.getLatestAlertDialog());
        // Publishing 96 before the screen opens makes the start-up check find a newer version and
        // show the update dialog, whose button opens the store page for this package.
        server.publishVersion("96");
        SignIn signIn = open(new Intent());
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(signIn.getString(R.string.DialogAppNeedUpdate), shadowOf(update).getMessage());
        press(update);
        assertEquals("market://details?id=com.lordedor.indojekuservice", shadowOf(signIn).getNextStartedActivity().getDataString());
    }

    @Test
    public void signsInWithEmailAndPassword() throws Exception {
        SignIn signIn = open(new Intent());
        // Empty fields are caught first, then an address with no domain, each with its own toast.
        signInWith(signIn, "", "");
        assertEquals(signIn.getString(R.string.SignInFieldEmpty), ShadowToast.getTextOfLatestToast());
        signInWith(signIn, "budi.santoso", "rahasia123");
        assertEquals(signIn.getString(R.string.ErrEmailUnvalid), ShadowToast.getTextOfLatestToast());

        // A valid sign-in opens Home with first_start set to 1 and stores the session: field 0
        // holds 1001, field 3 the name and field 4 the value MJ-1001-K7Q2.
        signInWith(signIn, "budi.santoso@mail.example", "rahasia123");
        Intent home = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("first_start", 0));
        String[] session = new SessionDatabase(signIn).getFields();
        assertEquals("1001", session[0]);
        assertEquals("Budi Santoso", session[3]);
        assertEquals("MJ-1001-K7Q2", session[4]);
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void refusedSignInsShowTheServersAnswer() throws Exception {
        SignIn signIn = open(new Intent());
        // A wrong password gets the server's own text as a toast.
        signInWith(signIn, "budi.santoso@mail.example", "salah123");
        assertEquals("Wrong e-mail or password.", ShadowToast.getTextOfLatestToast());

        // An account registered through Google is refused with a dialog; pressing it starts Google
        // sign-in, and picking the same address then reaches Home.
        signInWith(signIn, "agus.prasetyo@mail.example", "apasaja1");
        AlertDialog googleOnly = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(googleOnly).getMessage().toString().contains("registered with Google"));
        press(googleOnly);
        AppDriver.settle();
        pickGoogleAccount(signIn, "agus.prasetyo@mail.example");
        assertEquals(Home.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());

        signIn = open(new Intent());
        // A suspended account's dialog opens a WhatsApp send URL when pressed.
        signInWith(signIn, "dewi.lestari@mail.example", "dewi4567");
        AlertDialog suspended = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(suspended).getMessage().toString().contains("suspended"));
        press(suspended);
        assertTrue(shadowOf(signIn).getNextStartedActivity().getDataString().startsWith("https://api.whatsapp.com/send?phone="));
    }

    @Test
    public void signsInWithTheDevicesGoogleAccount() throws Exception {
        System.setProperty(GoogleSignInHelper.DEVICE_ACCOUNT, "siti.rahma@mail.example");
        SignIn signIn = open(new Intent());
        // With an account on the device, the click on TVForgotPassword signs in through Google
        // with no hub round trip and reaches Home as user 1002.
        signIn.findViewById(R.id.TVForgotPassword).performClick();
        AppDriver.settle();
        Intent home = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("1002", new SessionDatabase(signIn).getFields()[0]);
    }

    @Test
    public void signUpTakesTheGoogleAccountToTheSignUpScreen() throws Exception {
        System.setProperty(GoogleSignInHelper.DEVICE_ACCOUNT, "rina.wulandari@mail.example");
        SignIn signIn = open(new Intent());
        // BTSignUp with a device account opens SignUp with that account's address, and with its
        // Firebase token as fid_token.
        signIn.findViewById(R.id.BTSignUp).performClick();
        AppDriver.settle();
        Intent signUp = shadowOf(signIn).getNextStartedActivity();
        assertEquals(SignUp.class.getName(), signUp.getComponent().getClassName());
        assertEquals("fid-rina-5ae1eb", signUp.getStringExtra("fid_token"));
        assertEquals("rina.wulandari@mail.example", signUp.getStringExtra("current_email"));
    }

    @Test
    public void aMissingFirebaseTokenShowsTheDialogOrAsksGoogleAgain() throws Exception {
        SignIn signIn = open(new Intent());
        v8.e_2 user = new v8.e_2("rina.wulandari@mail.example", "rina.wulandari@mail.example");
        // TokenFetchListener is called directly with a completed task whose result holds null:
        // with 0 as its last argument it shows the ErrFIDInvalid dialog, and with 1 it starts
        // Google sign-in again.
        new TokenFetchListener(signIn, user, 0).onComplete(Tasks.forResult(new u8.r_2(null)));
        assertEquals(signIn.getString(R.string.ErrFIDInvalid), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        new TokenFetchListener(signIn, user, 1).onComplete(Tasks.forResult(new u8.r_2(null)));
        assertEquals(SignInHubActivity.class.getName(), shadowOf(signIn).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aGoogleAnswerWithoutAnAccountIsReported() throws Exception {
        SignIn signIn = open(new Intent());
        signIn.launchGoogleSignIn();
        // A RESULT_OK answer with an empty intent carries no account, so the loading view is
        // hidden again and the same ErrFIDInvalid dialog is shown.
        shadowOf(signIn).receiveResult(shadowOf(signIn).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, signIn.loadingDialog.getVisibility());
        assertEquals(signIn.getString(R.string.ErrFIDInvalid), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void showsTheNoticesItIsOpenedWith() throws Exception {
        // done_sign_up with res_message shows that message; pressing it opens WhatsApp with
        // wa_message URL-encoded, so "Halo admin" becomes "Halo+admin".
        SignIn signIn = open(new Intent().putExtra("done_sign_up", 1).putExtra("res_message", "Sign-up complete.")
                .putExtra("wa_message", "Halo admin"));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sign-up complete.", shadowOf(done).getMessage());
        press(done);
        assertTrue(shadowOf(signIn).getNextStartedActivity().getDataString().endsWith("&text=Halo+admin"));

        // delete_account shows the deletion notice, and pressing it finishes the screen.
        signIn = open(new Intent().putExtra("delete_account", 1));
        AlertDialog deleted = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(signIn.getString(R.string.DialogDeleteAccountOnProcess), shadowOf(deleted).getMessage());
        press(deleted);
        assertTrue(signIn.isFinishing());
    }
}
