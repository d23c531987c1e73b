/*
 * Static helpers for StrictMode setup, small java.time calculations, a high-importance
 * notification channel and receiver registration. Each method is stateless and works only on its
 * arguments, and the channel helpers change the channel object they are given in place.
 */
package app.handler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.StrictMode;

import app.ui.DispatchingReceiver;

import com.lordedor.indojekuservice.OrderOnProcess;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalUnit;

public abstract class AppUtils {

    /**
     * Changes the caller's builder in place, so the check is part of the policy only once the
     * caller builds and applies it.
     */
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * ISO_LOCAL_DATE keeps only year-month-day in the form yyyy-MM-dd and drops the time of day.
     */
    public static String formatIsoDate(LocalDateTime localDateTime) { return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE); }

    /**
     * Subtracts 24 of whatever unit is passed, so the result is one day earlier only when the unit
     * comes from getHoursUnit().
     */
    public static Instant minusOneDay(Instant instant, TemporalUnit temporalUnit) {
        return instant.minus(24L, temporalUnit);
    }

    public static OffsetDateTime toUtcOffset(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static TemporalUnit getHoursUnit() { return ChronoUnit.HOURS; }

    /**
     * ordinal() counts from MONDAY as 0, so this returns 5, and the methods below give SUNDAY 6,
     * MONDAY 0, TUESDAY 1 and FRIDAY 4, not the 1-to-7 values of getValue().
     */
    public static int getSaturdayIndex() {
        return DayOfWeek.SATURDAY.ordinal();
    }

    public static int getSundayIndex() {
        return DayOfWeek.SUNDAY.ordinal();
    }

    public static int getMondayIndex() {
        return DayOfWeek.MONDAY.ordinal();
    }

    public static int getTuesdayIndex() {
        return DayOfWeek.TUESDAY.ordinal();
    }

    public static int getFridayIndex() {
        return DayOfWeek.FRIDAY.ordinal();
    }

    /**
     * Builds the channel with HIGH importance and leaves its description and lights at their
     * defaults until the helpers below set them.
     */
    public static NotificationChannel createNotificationChannel() {
        String NOTIFICATION_CHANNEL_ID = "notifikasi_driver_indojeku";
        String channelName = "Notifikasi Mitra Jasa RIDEHUB";
        return new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setDriverDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Notifikasi Mitra Jasa RIDEHUB");
    }

    /**
     * Writes the same description slot as setDriverDescription, so whichever of the two runs last
     * wins.
     */
    public static void setAppDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Notifikasi Aplikasi Mitra Jasa RIDEHUB");
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    /**
     * The green color is used only when lights are also turned on, as enableLights does.
     */
    public static void applyGreenLight(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.GREEN);
    }


    /**
     * Registers the receiver on the given activity as a non-exported receiver.
     * @param process activity to register on
     * @param receiver to register
     * @param intentFilter to receive
     */
    public static void registerReceiverCompat(OrderOnProcess process, DispatchingReceiver receiver, IntentFilter intentFilter) {
        process.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
