// Stand-in for appcompat's TwilightManager.TwilightState (package-private there): whether it is night, and until when that holds.
package app.ui;

public final class TwilightState {
    public boolean isNight;
    /** Time (ms) after which the state must be computed again. */
    public long nextUpdate;
}
