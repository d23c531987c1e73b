// Stand-in for Firebase Messaging's FirebaseMessaging: the registration token of this install, made here on first request and kept in the app's preferences (no Firebase servers).
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import app.util.AppInstance;

public class FirebaseMessaging {
    private final AppInstance app;
    private String token;

    /** The default app's component: made once by the app. */
    public FirebaseMessaging(AppInstance app) {
        this.app = app;
    }

    public static FirebaseMessaging getInstance() {
        return (FirebaseMessaging) AppInstance.getInstance().get(FirebaseMessaging.class);
    }

    public Task<String> getToken() {
        return Tasks.forResult(blockingGetToken());
    }

    /** The token, made once. */
    public synchronized String blockingGetToken() {
        if (token == null) {
            SharedPreferences store = app.context.getSharedPreferences("com.google.android.gms.appid", 0);
            token = store.getString("token", null);
            if (token == null) {
                // The token is a random value made on the device, unlike Firebase Messaging, whose
                // token is issued by its servers.
                token = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString("token", token).apply();
            }
        }
        return token;
    }
}
