// Stand-in for the Places UI Kit's advanced options message: the primary and secondary option; zza() starts its builder.
package com.google.android.libraries.places.internal;

public final class zzasq {
    private final zzaso primary;
    private final zzaso secondary;

    zzasq(zzaso primary, zzaso secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public static zzasp zza() {
        return new zzasp();
    }
}
