/*
 * Handles SignIn's clicks by mode. Mode 0 toggles password masking. Mode 1 validates email and
 * password; when fcmToken is non-empty it starts a SignInRequestTask thread in mode 0, and
 * otherwise it counts a retry and asks for the token again. Mode 2 retries Google sign-in. Mode 3
 * sets signUpMode to 1 and requests a credential, and any other mode hides the overlay.
 */
package app.handler;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;

public final class SignInClickListener implements View.OnClickListener {
    // Parent activity reference
    public final SignIn signIn;

    // Event dispatching mode (0 = password visibility toggle, 1 = sign in, 2 = retry Google sign-in, 3 = credential sign-in, other = hide loading)
    public final int mode;

    public SignInClickListener(SignIn signIn, int mode) {
        this.mode = mode;
        this.signIn = signIn;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                try {
                    // passwordVisibility 0 means the password is masked, and each click flips it.
                    if (this.signIn.passwordVisibility == 0) {
                        this.signIn.passwordVisibility = 1;
                        // After each switch the cursor is placed after the last character.
                        this.signIn.passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
                        this.signIn.showPasswordButton.setImageResource(R.drawable.ic_visibility_on);
                        this.signIn.passwordField.setSelection(this.signIn.passwordField.getText().length());
                        break;
                    } else {
                        this.signIn.passwordVisibility = 0;
                        // TYPE_TEXT_VARIATION_PASSWORD only masks input when combined with
                        // TYPE_CLASS_TEXT.
                        this.signIn.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        this.signIn.showPasswordButton.setImageResource(R.drawable.ic_visibility_off);
                        this.signIn.passwordField.setSelection(this.signIn.passwordField.getText().length());
                        break;
                    }
                } catch (Exception ignored) {
                }
                // The breaks above exit the switch and end the method, so this line is reached
                // only after an exception.
                return;
            }
            case 1: {
                String email;
                try {
                    ((InputMethodManager) this.signIn.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.signIn.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                try {
                    // The typed email goes into username, and the password, reduced to
                    // letters and digits, goes into password.
                    this.signIn.username = this.signIn.usernameField.getText().toString().trim();
                    this.signIn.password = this.signIn.passwordField.getText().toString().replaceAll("[^A-Za-z0-9]", "").trim();
                    // Checked after stripping, so a password made only of symbols, such as "#!",
                    // counts as empty.
                    boolean emptyInput = this.signIn.username.isEmpty() || this.signIn.password.isEmpty();
                    if (emptyInput) {
                        Toast.makeText(signIn, signIn.getResources().getString(R.string.SignInFieldEmpty), Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Validation Email Logic
                    email = this.signIn.username;
                    boolean isValid = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
                    if (!isValid) {
                        Toast.makeText(signIn, signIn.getResources().getString(R.string.ErrEmailUnvalid), Toast.LENGTH_LONG).show();
                    } else if (!signIn.fcmToken.isEmpty()) {
                        email = signIn.username;
                        if (!(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                            Toast.makeText(this.signIn, this.signIn.getResources().getString(R.string.SignInEmailUnvalid), Toast.LENGTH_LONG).show();
                            return;
                        }
                        try {
                            this.signIn.loadingDialog.setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {
                        }
                        // The request runs on a new thread. The overlay shown above stays until
                        // other code hides it.
                        new Thread(new SignInRequestTask(this.signIn, 0)).start();
                        return;
                    } else {
                        // This listener only increments retryCount. From the third click without a
                        // token onward, each click also shows the Google connection toast: counts
                        // 3, 4, 5 and so on.
                        signIn.retryCount++;

                        // Coba ambil token lagi
                        if (signIn.checkPlayServices()) {
                            // A click that reaches this branch never sends the request. A later
                            // click does, once fcmToken is non-empty.
                            signIn.fetchFcmToken();
                        }

                        if (signIn.retryCount > 2) {
                            Toast.makeText(signIn, signIn.getResources().getString(R.string.ErrConnectionToServerGoogle), Toast.LENGTH_LONG).show();
                        }
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 2: {
                this.signIn.retryGoogleSignIn();
                return;
            }
            case 3: {
                try {
                    // signUpMode is set to 1 before requestCredential, so TokenFetchListener takes
                    // its sign-up branch for the fetched token instead of starting a sign-in
                    // request.
                    this.signIn.signUpMode = 1;
                    this.signIn.requestCredential();
                } catch (Exception ignored) {
                }
                return;
            }
            default: {
                this.signIn.loadingDialog.setVisibility(View.GONE);
                return;
            }
        }
    }
}
