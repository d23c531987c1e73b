package app.handler;

import android.view.View;

import com.lordedor.indojekuservice.SignIn;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the token fetched for a signed-in user. A non-empty token either opens sign-up or
 * starts the sign-in request. An empty or missing token or a failure shows error dialogs in mode 0
 * and restarts Google sign-in otherwise.
 */
public final class TokenFetchListener implements OnCompleteListener {
    // Layar sign-in yang menerima hasil token
    public final SignIn signIn;

    // Pengguna yang sudah masuk
    public final u8.q_2 authUser;

    // Memilih varian penanganan kegagalan
    public final int mode;

    public TokenFetchListener(SignIn signIn, u8.q_2 authUser, int mode) {
        this.mode = mode;
        this.signIn = signIn;
        this.authUser = authUser;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0: {
                if (task.isSuccessful()) {
                    // SignInClickListener mode 3 sets signUpMode to 1. That route opens
                    // sign-up and also records the user's email.
                    if (signIn.signUpMode == 1) {
                        String token = ((u8.r_2) task.getResult()).a;
                        signIn.fidToken = token;
                        signIn.currentEmail = ((v8.e_2) this.authUser).b.f;

                        if (token != null && !token.isEmpty()) {
                            signIn.openSignUp();
                        }
                    } else {
                        String token = ((u8.r_2) task.getResult()).a;
                        signIn.fidToken = token;
                        if (token != null && !token.isEmpty()) {
                            try {
                                // The overlay is shown before the background request starts, and
                                // failures to show it are ignored.
                                signIn.loadingDialog.setVisibility(View.VISIBLE);
                            } catch (Exception ignored) {
                            }
                            new Thread(new SignInRequestTask(signIn, 1)).start();
                        }
                    }
                    // This runs after either branch, so an empty or missing token always ends in
                    // the dialog.
                    if (this.signIn.fidToken == null || this.signIn.fidToken.isEmpty()) {
                        this.signIn.showInvalidFidDialog("#6");
                        return;
                    }
                    return;
                }
                this.signIn.showInvalidFidDialog("#7");
                return;
            }
            default: {
                if (task.isSuccessful()) {
                    if (signIn.signUpMode == 1) {
                        String token = ((u8.r_2) task.getResult()).a;
                        signIn.fidToken = token;
                        signIn.currentEmail = ((v8.e_2) this.authUser).b.f;
                        if (token != null && !token.isEmpty()) {
                            signIn.openSignUp();
                        }
                    } else {
                        String token = ((u8.r_2) task.getResult()).a;
                        signIn.fidToken = token;
                        if (token != null && !token.isEmpty()) {
                            try {
                                signIn.loadingDialog.setVisibility(View.VISIBLE);
                            } catch (Exception ignored) {
                            }
                            new Thread(new SignInRequestTask(signIn, 1)).start();
                        }
                    }
                    if (this.signIn.fidToken == null || this.signIn.fidToken.isEmpty()) {
                        this.signIn.launchGoogleSignIn();
                        return;
                    }
                    return;
                }
                this.signIn.launchGoogleSignIn();
                return;
            }
        }
    }
}
