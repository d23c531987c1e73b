// Stand-in for Google Sign-In's account screen: answers at once with the device's Google account, or cancels when there is none.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.auth.GoogleSignInHelper;

public final class SignInHubActivity extends Activity {
    public static final String EXTRA_EMAIL = "googleSignInAccountEmail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = GoogleSignInHelper.deviceAccount();
        if (email == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, email));
        }
        finish();
    }
}
