/*
 * Opening-hours states for a place, including an unknown state.
 */
package places.ui;

public enum OpenStatus {
   UNKNOWN,
   OPEN_NOW,
   OPEN_24_HOURS,
   CLOSED,
   TEMPORARILY_CLOSED,
   PERMANENTLY_CLOSED;
}
