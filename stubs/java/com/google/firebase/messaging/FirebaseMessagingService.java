// Stand-in for Firebase Messaging's FirebaseMessagingService: each message delivered to the service (an intent whose extras are the data) is handed to c(RemoteMessage).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import fa.r_2;

public class FirebaseMessagingService extends Service {
    /** onMessageReceived. */
    public void c(r_2 message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            c(new r_2(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
