/*
 * Handles EditAccount button clicks by mode. Mode 0 closes the screen. Mode 1 checks fidToken and
 * the two password fields, shows the overlay and starts a background ScreenRequestTask with
 * argument 16. Any other mode hides the overlay.
 */
package app.handler;

import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.EditAccount;
import com.lordedor.indojekuservice.R;

public final class EditAccountClickListener implements View.OnClickListener {

    // Parent activity
    public final EditAccount account;

    // Operating schema index (0 = close screen, 1 = validate and submit, other = hide loading)
    public final int mode;

    public EditAccountClickListener(EditAccount account, int mode) {
        this.mode = mode;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.account.finish();
                break;
            }
            case 1: {
                // Both fields lose every character that is not an ASCII letter or digit before
                // comparison, so "ab#c12" and "abc12" match. The cleaned password is stored on the
                // activity even when a later check fails.
                this.account.password = this.account.passwordInput.getText().toString().replaceAll("[^A-Za-z0-9]", "").trim();

                String retypedPassword = this.account.retypePasswordInput.getText().toString().replaceAll("[^A-Za-z0-9]", "").trim();

                // Rantai pemeriksaan input secara berurutan
                if (this.account.fidToken.length() > 5) {
                    // Checks run in order: fidToken, password length, then match. Only the first
                    // failing check shows a toast. A six-character password passes and a
                    // five-character one fails.
                    if (this.account.password.length() > 5) {
                        if (this.account.password.equals(retypedPassword)) {
                            try {
                                this.account.loadingLayout.setVisibility(View.VISIBLE);
                            } catch (Exception ignored) {
                            }
                            // The request runs off the UI thread. The overlay shown just above
                            // stays until other code hides it, such as this listener's default
                            // mode.
                            new Thread(new androidx.credentials.playservices.controllers.identityauth.beginsignin.ScreenRequestTask(this.account, 16)).start();
                        } else {
                            Toast.makeText(this.account, this.account.getResources().getString(R.string.ErrPasswordMismatch), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this.account, this.account.getResources().getString(R.string.ErrPasswordInvalid), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this.account, this.account.getResources().getString(R.string.ErrFIDInvalid), Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                this.account.loadingLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
