// Stand-in for the Places UI Kit's Orientation of a place details view.
package a7;

public enum g_2 {
    VERTICAL,
    HORIZONTAL
}
