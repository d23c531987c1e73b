// Stand-in for the builder of the Places UI Kit's place details request: variant, layout, content, theme, flag, advanced options and the two numbers.
package com.google.android.libraries.places.internal;

import android.content.res.Resources;

import java.util.List;

public final class zzaqz {
    /**
     * Every setter here drops its value and returns this builder, where a protobuf builder records
     * it.
     */
    public zzaqz zza(zzarg variant) {
        return this;
    }

    public zzaqz zzf(zzasw layout) {
        return this;
    }

    public zzaqz zzb(List contents) {
        return this;
    }

    public zzaqz zze(Resources.Theme theme) {
        return this;
    }

    public zzaqz zzd(boolean flag) {
        return this;
    }

    public zzaqz zzg(zzasq advanced) {
        return this;
    }

    public zzaqz zzh(int value) {
        return this;
    }

    public zzaqz zzc(int value) {
        return this;
    }
}
