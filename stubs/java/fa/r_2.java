// Stand-in for Firebase Messaging's RemoteMessage: a data message; f() is its data.
package fa;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public final class r_2 {
    public final Bundle bundle;
    private ArrayMap<String, String> data;

    public r_2(Bundle bundle) {
        this.bundle = bundle;
    }

    /** getData(): the message's string values by key. */
    public ArrayMap<String, String> f() {
        if (data == null) {
            data = new ArrayMap<>();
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
