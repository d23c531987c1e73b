// Stand-in for Firebase Realtime Database's AndroidPlatform: the Android context and the FirebaseApp a database runs in.
package platform;

public final class PlatformBridge {
    /** An android.content.Context. */
    public Object context;
    /** An app.util.AppInstance. */
    public Object app;
}
