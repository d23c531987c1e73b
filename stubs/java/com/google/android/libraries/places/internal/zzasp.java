// Stand-in for the builder of the Places UI Kit's advanced options message (zzasq): zzb sets the primary option, zza the secondary, zzG builds.
package com.google.android.libraries.places.internal;

public final class zzasp {
    private zzaso primary;
    private zzaso secondary;

    public zzasp zzb(zzaso option) {
        primary = option;
        return this;
    }

    public zzasp zza(zzaso option) {
        secondary = option;
        return this;
    }

    public Object zzG() {
        return new zzasq(primary, secondary);
    }
}
