// Stand-in for Play services' GOOGLE_PLAY_SERVICES_VERSION_CODE: the least version the app asks for.
package app.play;

public final class PlayServicesVersion {
    public static final int VERSION_CODE = 12451000;
}
