/*
 * Runs SignIn's Google and Firebase sign-in steps. onActivityResult builds an IdTokenCredential
 * from field b of the account and passes it to firebaseAuth.signInWithCredential, with a mode-3
 * instance as listener. Mode 0 and the default branch hide the overlay. On success they hand the
 * f() task of FirebaseAuth's f field to a TokenFetchListener in mode 1 or mode 0. On a u8.k_2
 * failure, mode 0 relaunches Google sign-in and the default branch shows "#8". Mode 2 stores a
 * String task result in fcmToken.
 */
package app.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordedor.indojekuservice.SignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.auth.GoogleSignInHelper;

import tokens.IdTokenCredential;

public final class SignInCallback implements OnCompleteListener, ActivityResultCallback {
    // Parent activity context reference
    public final SignIn signIn;
    // Selects which callback variant runs (2 = stores the token result)
    public final int mode;

    /**
     * Only onComplete reads mode. onActivityResult behaves the same for every instance.
     */
    public SignInCallback(SignIn signIn, int mode) {
        this.mode = mode;
        this.signIn = signIn;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();
        View view = signIn.loadingDialog;

        // Any result other than OK only hides the overlay. An OK result that brings no account
        // hides it and shows the invalid-account dialog.
        if (resultCode == Activity.RESULT_OK) {
            try {
                // Shown at once so the screen stays covered during the credential exchange. It
                // stays up after the return below until the mode-3 onComplete hides it.
                view.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
            Intent data = activityResult.getData();
            if (data != null) {
                try {
                    // Any exception while reading the intent, including an ApiException from
                    // getResult, ends in the "#9" dialog.
                    Task<GoogleSignInAccount> completedTask = GoogleSignInHelper.z(data);
                    if (completedTask.isSuccessful()) {
                        try {
                            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
                            if (account != null) {
                                String idToken = account.b;
                                IdTokenCredential credential = new IdTokenCredential(idToken, null);
                                signIn.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(signIn, new SignInCallback(signIn, 3));
                                return;
                            }
                        } catch (ApiException ignored) {
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            try {
                // Reached when data is null, the task failed, the account is null or reading
                // threw.
                view.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            signIn.showInvalidFidDialog("#9");
        } else {
            try {
                view.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // No case handles mode 1. It falls into the default branch, like mode 3.
        switch (this.mode) {
            case 0: {
                try {
                    signIn.loadingDialog.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                // A null f field or an exception while attaching ends the step with the overlay
                // hidden and nothing shown.
                if (task.isSuccessful()) {
                    u8.q_2 firebaseUser = FirebaseAuth.getInstance().f;
                    if (firebaseUser != null) {
                        try {
                            // TokenFetchListener mode 1 launches Google sign-in again when no
                            // token comes back.
                            firebaseUser.f().addOnCompleteListener(new TokenFetchListener(signIn, firebaseUser, 1));
                            break;
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    if (task.getException() instanceof u8.k_2) {
                        // Any failure other than u8.k_2 ends with nothing shown.
                        signIn.launchGoogleSignIn();
                        break;
                    }
                }
                break;
            }
            case 2: {
                if (task.isSuccessful()) {
                    // On failure fcmToken keeps its old value. SignInClickListener sends the
                    // sign-in request only while fcmToken is non-empty.
                    this.signIn.fcmToken = (String) task.getResult();
                    break;
                }
                break;
            }
            default: {
                try {
                    signIn.loadingDialog.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                // TokenFetchListener mode 0 reports an empty token or a failed task with dialogs
                // "#6" or "#7" instead of relaunching sign-in.
                if (task.isSuccessful()) {
                    u8.q_2 firebaseUser = FirebaseAuth.getInstance().f;
                    if (firebaseUser != null) {
                        try {
                            // Mengarahkan ke helper pendukung ekstraksi Token FID Firebase
                            firebaseUser.f().addOnCompleteListener(new TokenFetchListener(signIn, firebaseUser, 0));
                            break;
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    if (task.getException() instanceof u8.k_2) {
                        // The listener attached by onActivityResult ends here on a u8.k_2 failure.
                        // It shows "#8" instead of launching sign-in again.
                        signIn.showInvalidFidDialog("#8");
                        break;
                    }
                }
                break;
            }
        }
    }
}
