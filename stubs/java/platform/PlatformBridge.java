// Stand-in for Firebase Realtime Database's AndroidPlatform: the Android context and the FirebaseApp a database runs in.
package platform;

public final class PlatformBridge {
    /** An android.content.Context. */
    public final Object context;
    /** An app.util.AppInstance. */
    public final Object app;

    public PlatformBridge(Object context, Object app) {
        this.context = context;
        this.app = app;
    }
}
