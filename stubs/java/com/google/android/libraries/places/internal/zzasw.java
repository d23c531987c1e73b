// Stand-in for the Places UI Kit's place details layout (a proto enum): the content stacked or side by side.
package com.google.android.libraries.places.internal;

public enum zzasw {
    VERTICAL,
    HORIZONTAL
}
