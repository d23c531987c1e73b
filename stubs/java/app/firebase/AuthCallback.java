// Stand-in for Firebase Auth's sign-in result callback: makes the signed-in user the current one.
package app.firebase;

import com.google.firebase.auth.FirebaseAuth;

import u8.q_2;

public final class AuthCallback {
    public final FirebaseAuth auth;

    public AuthCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void onSignedIn(q_2 user) {
        auth.f = user;
    }
}
