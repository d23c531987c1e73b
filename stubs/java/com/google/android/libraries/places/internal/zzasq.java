// Stand-in for the Places UI Kit's advanced options message: the primary and secondary option; zza() starts its builder.
package com.google.android.libraries.places.internal;

public final class zzasq {
    /**
     * Drops both options, which the proto message keeps.
     */
    zzasq(zzaso primary, zzaso secondary) {
    }

    public static zzasp zza() {
        return new zzasp();
    }
}
