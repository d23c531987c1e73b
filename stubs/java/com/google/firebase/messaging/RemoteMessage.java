// Stand-in for Firebase Messaging's RemoteMessage: a data message and its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public final class RemoteMessage {
    public final Bundle bundle;
    private ArrayMap<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's string values by key. */
    public ArrayMap<String, String> getData() {
        if (data == null) {
            data = new ArrayMap<>();
            // Keeps every string extra, unlike Firebase Messaging, which leaves out reserved keys
            // such as "from".
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
