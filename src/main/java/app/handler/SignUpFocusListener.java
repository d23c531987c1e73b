package app.handler;

import android.content.Intent;
import android.view.View;

import com.lordedor.indojekuservice.ChooseLocation;
import com.lordedor.indojekuservice.SignUp;

/**
 * Opens a picker when a SignUp field gains focus, with action choosing gender, location, branch or
 * driver type; losing focus does nothing.
 */
public final class SignUpFocusListener implements View.OnFocusChangeListener {

    public final SignUp signUp;
    public final int action;

    public SignUpFocusListener(SignUp signUp, int action) {
        this.action = action;
        this.signUp = signUp;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch(action) {
            case 0:
                // Because this reacts only to a change in focus, a field that keeps focus after
                // its picker closes will not reopen the picker until focus leaves and returns.
                if (hasFocus) {
                    signUp.showGenderDialog();
                }
                break;
            case 1:
                if (hasFocus) {
                    // The location chooser is launched through locationLauncher so its result
                    // comes back to SignUp.
                    Intent i = new Intent(signUp, ChooseLocation.class);
                    signUp.locationLauncher.launch(i);
                }
                break;
            case 2:
                if (hasFocus) {
                    signUp.showBranchDialog();
                }
                break;
            default:
                // Any action other than 0, 1 or 2 shows the driver-type dialog.
                if (hasFocus) {
                    signUp.showDriverTypeDialog();
                }
        }
    }
}
