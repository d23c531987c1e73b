// Stand-in for Play services measurement's zzoy: the compiled-in switch that turns trigger notifications on.
package com.google.android.gms.internal.measurement;

public final class zzoy {
    public static boolean enabled = true;

    private zzoy() {
    }

    public static boolean zza() {
        return enabled;
    }
}
