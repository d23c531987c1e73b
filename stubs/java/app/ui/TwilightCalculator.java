// Stand-in for appcompat's TwilightCalculator (package-private there): civil-twilight sunrise and sunset for a place and a day.
package app.ui;

public final class TwilightCalculator {
    public static final int DAY = 0;
    public static final int NIGHT = 1;
    /** Jan 1, 2000 12:00 UTC, in ms. */
    private static final long UTC_2000 = 946728000000L;
    private static final long DAY_MS = 86400000L;
    /** The sun 6 degrees below the horizon: civil twilight. */
    private static final double CIVIL_TWILIGHT = Math.toRadians(-6.0);
    private static final double OBLIQUITY = Math.toRadians(23.44);

    /**
     * Left null here; appcompat's getInstance() makes one on its first call.
     */
    public static TwilightCalculator instance;

    /** Sunrise and sunset (ms) of the day, -1 in a polar day or night. */
    public long sunrise;
    public long sunset;
    /** DAY or NIGHT at the time given. */
    public int state;

    /**
     * The time comes last here but first in appcompat's method, and these sums use double where
     * appcompat uses float.
     */
    public void calculateTwilight(double latitude, double longitude, long time) {
        double days = (double) (time - UTC_2000) / DAY_MS;
        double meanAnomaly = Math.toRadians(357.5291 + 0.98560028 * days);
        double center = Math.toRadians(1.9148) * Math.sin(meanAnomaly) + Math.toRadians(0.02) * Math.sin(2 * meanAnomaly)
                + Math.toRadians(0.0003) * Math.sin(3 * meanAnomaly);
        // ecliptic longitude: the anomaly plus the perihelion's longitude (102.9372 degrees) plus 180
        double eclipticLongitude = meanAnomaly + center + Math.toRadians(102.9372) + Math.PI;
        double westLongitude = -longitude / 360.0;
        double cycle = Math.round(days - 0.0009 - westLongitude);
        double transit = cycle + 0.0009 + westLongitude + 0.0053 * Math.sin(meanAnomaly) - 0.0069 * Math.sin(2 * eclipticLongitude);
        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(OBLIQUITY));
        double lat = Math.toRadians(latitude);
        double cosHourAngle = (Math.sin(CIVIL_TWILIGHT) - Math.sin(lat) * Math.sin(declination)) / (Math.cos(lat) * Math.cos(declination));
        if (cosHourAngle >= 1) {
            state = NIGHT;
            sunrise = -1;
            sunset = -1;
            return;
        }
        if (cosHourAngle <= -1) {
            state = DAY;
            sunrise = -1;
            sunset = -1;
            return;
        }
        double hourAngle = Math.acos(cosHourAngle) / (2 * Math.PI);
        sunrise = Math.round((transit - hourAngle) * DAY_MS) + UTC_2000;
        sunset = Math.round((transit + hourAngle) * DAY_MS) + UTC_2000;
        state = sunrise < time && sunset > time ? DAY : NIGHT;
    }
}
