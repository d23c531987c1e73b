/*
 * The three screens: compact place details, full place details, and place search.
 */
package places.ui;

public enum PlaceScreen {
   PLACE_DETAILS_COMPACT,
   PLACE_DETAILS_FULL,
   PLACE_SEARCH;
}
