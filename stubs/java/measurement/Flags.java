// Stand-in for Play services measurement's flag list: the flags the measurement code reads, with their defaults.
package measurement;

/**
 * Holds nine named flags with their defaults; durations are in milliseconds, so 2592000000 is 30
 * days and 3600000 is one hour.
 */
public final class Flags {
    public static final FlagValue SGTM_BATCH_UPLOAD = new FlagValue("measurement.sgtm.batch_upload", Boolean.FALSE);
    public static final FlagValue SGTM_UPLOAD_PACKAGES = new FlagValue("measurement.sgtm.upload_packages", "");
    public static final FlagValue BATCH_UPLOAD_LATENCY = new FlagValue("measurement.sgtm.batch_upload_latency", 5000L);
    public static final FlagValue BATCH_NOTIFICATIONS = new FlagValue("measurement.sgtm.batch_notifications", Boolean.TRUE);
    public static final FlagValue TRIGGER_NOTIFICATIONS = new FlagValue("measurement.trigger_notifications", Boolean.TRUE);
    public static final FlagValue TRIGGER_URI_MAX_AGE = new FlagValue("measurement.trigger_uri_max_age_millis", 2592000000L);
    public static final FlagValue TRIGGER_UPLOAD_DELAY = new FlagValue("measurement.trigger_upload_delay_millis", 5000L);
    public static final FlagValue SESSION_TIMER_DISABLED = new FlagValue("measurement.session_timer_disabled", Boolean.FALSE);
    public static final FlagValue UPLOAD_INTERVAL = new FlagValue("measurement.upload_interval_millis", 3600000L);

    private Flags() {
    }
}
