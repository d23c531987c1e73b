// Stand-in for Firebase Realtime Database's Logger (AndroidLogger): writes a component's messages to the Android log.
package compat;

import android.util.Log;

public class LogSink {
    public boolean isLoggable(String component, int priority) {
        return Log.isLoggable(component, priority);
    }

    public void log(int priority, String component, String message) {
        Log.println(priority, component, message);
    }
}
