// Stand-in for FirebaseUI's AuthUI: the sign-in entry point, holding the FirebaseAuth it signs in with.
package com.firebase.ui.auth;

import app.util.AppInstance;
import com.google.firebase.auth.FirebaseAuth;

import java.util.IdentityHashMap;
import java.util.Map;

public final class AuthUI {
    private static final Map<AppInstance, AuthUI> instances = new IdentityHashMap<>();

    public final FirebaseAuth b;
    /** The app this instance signs in to (set by getInstance). */
    public AppInstance app;

    public AuthUI(FirebaseAuth auth) {
        this.b = auth;
    }

    /** getInstance(String): one instance per app, signing in with that app's FirebaseAuth. */
    public static AuthUI getInstance(String appName) {
        AppInstance app = AppInstance.getNamed(appName);
        synchronized (instances) {
            AuthUI authUi = instances.get(app);
            if (authUi == null) {
                authUi = new AuthUI(FirebaseAuth.getInstance(app));
                authUi.app = app;
                instances.put(app, authUi);
            }
            return authUi;
        }
    }
}
