// Stand-in for the Places UI Kit's place details content items (a proto enum), one for each part the holders show.
package com.google.android.libraries.places.internal;

public enum zzarc {
    MEDIA,
    RATING,
    TYPE,
    PRICE,
    ACCESSIBLE_ENTRANCE_ICON,
    OPEN_NOW_STATUS
}
