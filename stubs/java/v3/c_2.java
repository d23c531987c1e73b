// Stand-in for FirebaseUI's IntentRequiredException: a result that needs the given activity started with the request code.
package v3;

import android.content.Intent;

import authcore.AuthUiException;

public final class c_2 extends AuthUiException {
    public c_2(Intent intent, int requestCode) {
        super(0);
    }
}
