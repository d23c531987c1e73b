// Stand-in for the minifier's outlines of java.time calls that the Places UI Kit makes: the ordinals of the days of the week.
package app.handler;

import java.time.DayOfWeek;

public final class z_2 {
    private z_2() {
    }

    public static int B() {
        return DayOfWeek.MONDAY.ordinal();
    }

    public static int D() {
        return DayOfWeek.TUESDAY.ordinal();
    }

    public static int a() {
        return DayOfWeek.FRIDAY.ordinal();
    }

    public static int v() {
        return DayOfWeek.SATURDAY.ordinal();
    }

    public static int y() {
        return DayOfWeek.SUNDAY.ordinal();
    }
}
