/*
 * Runs EditAccount's Google and Firebase sign-in chain. onActivityResult builds an
 * IdTokenCredential from field b of the returned account and passes it to
 * firebaseAuth.signInWithCredential, with a mode-2 instance as the listener. In onComplete, modes
 * 1 and 2 hide loadingLayout. On success they pass the task from f() of FirebaseAuth's f field to
 * a new instance in mode 3 or 4. Mode 3 and the default branch write that task's result field a
 * into account.fidToken. mode is fixed per instance, so each step of the chain is a new object.
 */
package app.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordedor.indojekuservice.EditAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.auth.GoogleSignInHelper;

import tokens.IdTokenCredential;

/**
 * Handles Google sign-in activity results in onActivityResult() and a chain of task results in onComplete().
 * Modes 1 and 2 follow a Firebase sign-in, and they start modes 3 and 4 to fetch the user's token.
 */
public final class EditAccountCallback implements ActivityResultCallback, OnCompleteListener {
    // Parent activity reference
    public final EditAccount account;

    // Selects which callback variant runs
    public final int mode;

    /**
     * onActivityResult ignores mode. Only onComplete reads it to pick a branch.
     */
    public EditAccountCallback(EditAccount account, int mode) {
        this.mode = mode;
        this.account = account;
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast assumes the launcher delivers an ActivityResult. Any other type throws
        // ClassCastException out of the callback.
        ActivityResult resultObj = (ActivityResult) result;
        int resultCode = resultObj.getResultCode();
        View loadingDialog = this.account.loadingLayout;
        // Any result other than RESULT_OK hides the overlay. An OK result that brings no
        // account hides it and shows the invalid-account dialog.
        if (resultCode == Activity.RESULT_OK) {
            // Show the loading overlay while the Google sign-in result is handled
            try {
                // Visibility errors are swallowed so a missing overlay does not stop the result
                // handling.
                loadingDialog.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
            Intent data = resultObj.getData();
            if (data != null) {
                try {
                    // Any exception from reading the intent or the task lands in the outer catch
                    // and then reaches the "#9" dialog below.
                    Task<GoogleSignInAccount> completedTask = GoogleSignInHelper.z(data);
                    if (completedTask.isSuccessful()) {
                        try {
                            // getResult(ApiException.class) rethrows an ApiException stored on the
                            // task. It is caught, and the flow falls through to the "#9" path.
                            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
                            if (account != null) {
                                String idToken = account.b;
                                IdTokenCredential credential = new IdTokenCredential(idToken, null);

                                // Exchange Google credentials for a Firebase sign-in
                                this.account.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this.account, new EditAccountCallback(this.account, 2));
                                // Returning here leaves the overlay visible. The mode-2 onComplete
                                // hides it when the Firebase sign-in finishes.
                                return;
                            }
                        } catch (ApiException ignored) {
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // Reached when data is null, the task failed, the account is null or reading threw.
            // The overlay is hidden before the dialog opens.
            try {
                loadingDialog.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            this.account.showInvalidIdDialog("#9");
        } else {
            // Hide loading component overlay on cancellation or failure
            try {
                loadingDialog.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Modes 1 and 2 handle a Firebase sign-in result. Mode 3 and the default branch handle the
        // f() result and write fidToken.
        switch (this.mode) {
            case 1: {
                try {
                    // Hidden first, so the overlay is cleared whether the task succeeded or
                    // failed.
                    this.account.loadingLayout.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                if (task.isSuccessful()) {
                    // A null f field ends this step with no dialog and the overlay already hidden.
                    u8.q_2 user = FirebaseAuth.getInstance().f;
                    if (user != null) {
                        try {
                            // Request the signed-in user's token
                            user.f().addOnCompleteListener(new EditAccountCallback(this.account, 3));
                            // Success and an exception while attaching the listener both end here.
                            // The catch only stops the exception.
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                } else if (task.getException() instanceof u8.k_2) {
                    // In mode 1, a u8.k_2 failure starts Google sign-in again, which comes back
                    // through onActivityResult and mode 2. Any other failure ends with nothing
                    // shown.
                    this.account.signInWithGoogle();
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                try {
                    this.account.loadingLayout.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                if (task.isSuccessful()) {
                    u8.q_2 user = FirebaseAuth.getInstance().f;
                    if (user != null) {
                        try {
                            // Mode 2 chains into the default branch, whose failures show dialogs
                            // instead of restarting sign-in.
                            user.f().addOnCompleteListener(new EditAccountCallback(this.account, 4));
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                } else if (task.getException() instanceof u8.k_2) {
                    // Mode 2 is the listener attached by onActivityResult. A u8.k_2 failure there
                    // shows "#8" instead of launching sign-in again.
                    this.account.showInvalidIdDialog("#8");
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                if (task.isSuccessful()) {
                    // fidToken is written before the empty check, so an empty string is stored
                    // too. EditAccountClickListener rejects any fidToken of five characters or
                    // fewer.
                    String token = ((u8.r_2) task.getResult()).a;
                    this.account.fidToken = token;
                    if (token.isEmpty()) {
                        // An empty token or a failed task sends mode 3 back to Google sign-in. The
                        // new result then passes through mode 2 and the default branch.
                        this.account.signInWithGoogle();
                        return;
                    }
                    return;
                }
                this.account.signInWithGoogle();
                return;
            }
            default: {
                // Reached from mode 2's chain and by any mode other than 1 to 3. It reports "#6"
                // for an empty result and "#7" for a failed task.
                if (task.isSuccessful()) {
                    String token = ((u8.r_2) task.getResult()).a;
                    this.account.fidToken = token;
                    if (token.isEmpty()) {
                        this.account.showInvalidIdDialog("#6");
                        return;
                    }
                    return;
                }
                this.account.showInvalidIdDialog("#7");
                return;
            }
        }
    }
}
