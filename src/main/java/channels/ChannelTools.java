/*
 * Static helpers for one notification channel, which is looked up by a fixed id.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The push notifications' channel: looked up by its id, and its vibration turned on.
 */
public final class ChannelTools {
    public static NotificationChannel findChannel(NotificationManager manager) {
        // Returns null when no channel with that id has been created, so callers must check the
        // result before calling enableVibration.
        return manager.getNotificationChannel("notifikasi_driver_indojeku");
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
