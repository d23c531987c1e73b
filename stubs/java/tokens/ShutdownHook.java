// Stand-in for Firebase Realtime Database's FirebaseAppLifecycleListener: when the app is deleted, its database connection shuts down.
package tokens;

import connection.LiveConnection;

public final class ShutdownHook implements Runnable {
    public final LiveConnection connection;

    public ShutdownHook(LiveConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.shutdown();
    }
}
