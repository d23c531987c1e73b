// Stand-in for Google Sign-In (GoogleSignIn and its client): the sign-in screen is SignInHubActivity, which answers with the device's Google account.
package app.auth;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import tokens.IdTokenCredential;

public final class GoogleSignInHelper {
    /** The setting that names the device's signed-in Google account (its e-mail), as a phone has one. */
    public static final String DEVICE_ACCOUNT = "google.account";

    public final Activity activity;

    /**
     * The options are dropped, so getSignInIntent's intent carries none, unlike Google Sign-In's
     * client, which passes its options to the sign-in screen.
     */
    private GoogleSignInHelper(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
    }

    /** GoogleSignIn.getClient. */
    public static GoogleSignInHelper getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInHelper(activity, options);
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInHubActivity.class);
    }

    /** The device's Google account, or null when none is signed in. */
    public static String deviceAccount() {
        String email = System.getProperty(DEVICE_ACCOUNT, "");
        return email.isEmpty() ? null : email;
    }

    /** GoogleSignIn.getSignedInAccountFromIntent: the account that the sign-in screen returned. */
    public static Task<GoogleSignInAccount> z(Intent data) {
        String email = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(12501)));
        }
        return Tasks.forResult(new GoogleSignInAccount(email, IdTokenCredential.GOOGLE_ID_TOKEN_PREFIX + email));
    }
}
