// Stand-in for FirebaseUI's IntentRequiredException: a result that needs the given activity started with the request code.
package v3;

import android.content.Intent;

import authcore.AuthUiException;

public final class c_2 extends AuthUiException {
    public final Intent intent;
    public final int requestCode;

    public c_2(Intent intent, int requestCode) {
        super(0);
        this.intent = intent;
        this.requestCode = requestCode;
    }
}
