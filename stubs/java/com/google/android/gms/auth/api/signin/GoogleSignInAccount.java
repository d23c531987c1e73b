// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in Google account (b is its ID token).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    public final String b;

    /**
     * Drops email, which Google's GoogleSignInAccount keeps.
     */
    public GoogleSignInAccount(String email, String idToken) {
        this.b = idToken;
    }
}
