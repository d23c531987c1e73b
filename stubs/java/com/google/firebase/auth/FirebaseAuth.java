// Stand-in for Firebase Auth's FirebaseAuth: the signed-in user of this process, from a Google ID token or a custom token, checked here (no Firebase servers).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.firebase.AuthCallback;
import app.util.AppInstance;
import tokens.IdTokenCredential;
import u8.k_2;
import u8.q_2;
import v8.e_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    /** The app this instance belongs to. */
    public final Object a;
    /** The sign-in backend. */
    public final Backend e = new Backend();
    /** The tenant id; none here. */
    public String k;
    /** The current user, null when signed out. */
    public q_2 f;
    /** The auth state listeners. */
    public final List<Object> c = new CopyOnWriteArrayList<>();

    /** An app's component: made once by the app. */
    public FirebaseAuth(AppInstance app) {
        this.a = app;
    }

    /** The default app's instance. */
    public static FirebaseAuth getInstance() {
        return getInstance(AppInstance.getInstance());
    }

    /** getInstance(FirebaseApp): one instance per app. */
    public static FirebaseAuth getInstance(AppInstance app) {
        return (FirebaseAuth) app.get(FirebaseAuth.class);
    }

    /** Signs in with a Google ID token; a token that is not one fails with k_2. */
    public Task<Object> signInWithCredential(IdTokenCredential credential) {
        String email = IdTokenCredential.emailOf(credential.idToken);
        if (email == null) {
            return Tasks.forException(new k_2("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        // The user comes from the token's email with no server check, and the listeners in c are
        // not told, unlike Firebase Auth.
        f = new e_2(email, email);
        return Tasks.forResult(f);
    }

    /** The custom-token sign-in: the token names the user it signs in. */
    public final class Backend {
        public void zza(Object app, String customToken, String tenantId, AuthCallback callback) {
            // The token string itself becomes the user, with no server check.
            callback.onSignedIn(new e_2(customToken, null));
        }
    }
}
