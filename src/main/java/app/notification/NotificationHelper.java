/*
 * Static factory for the looping vibration waveform played with order alarm sounds;
 * VibrationEffect needs API level 26 or higher.
 */
package app.notification;

import android.os.VibrationEffect;

/**
 * Vibration for the order alarms of BidNewOrder and OrderOnProcess, played with the ring tone.
 */
public final class NotificationHelper {

    /**
     * The constructor is private, so the class only serves its static method.
     */
    private NotificationHelper() {
    }

    /**
     * No delay, then 1000 ms on and 1000 ms off. Repeat index 0 loops the pattern until the
     * vibrator is cancelled, as the pop-up's own pattern does.
     */
    public static VibrationEffect createVibration() {
        return VibrationEffect.createWaveform(new long[]{0, 1000, 1000}, 0);
    }
}
