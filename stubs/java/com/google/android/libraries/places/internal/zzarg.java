// Stand-in for the Places UI Kit's place details variant (a proto enum); the code names the two advanced variants.
package com.google.android.libraries.places.internal;

public enum zzarg {
    VARIANT_COMPACT_ADVANCED,
    VARIANT_FULL_ADVANCED
}
