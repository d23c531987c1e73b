// Stand-in for a Places UI Kit request option of the advanced variants (a proto enum); the code names none of its values, these two stand for any.
package com.google.android.libraries.places.internal;

public enum zzaso {
    OPTION_ONE,
    OPTION_TWO
}
