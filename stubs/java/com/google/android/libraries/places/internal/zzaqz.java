// Stand-in for the builder of the Places UI Kit's place details request: variant, layout, content, theme, flag, advanced options and the two numbers.
package com.google.android.libraries.places.internal;

import android.content.res.Resources;

import java.util.List;

public final class zzaqz {
    private zzarg variant;
    private zzasw layout;
    private List contents;
    private Resources.Theme theme;
    private boolean flag;
    private zzasq advanced;
    private int primaryValue;
    private int secondaryValue;

    public zzaqz zza(zzarg variant) {
        this.variant = variant;
        return this;
    }

    public zzaqz zzf(zzasw layout) {
        this.layout = layout;
        return this;
    }

    public zzaqz zzb(List contents) {
        this.contents = contents;
        return this;
    }

    public zzaqz zze(Resources.Theme theme) {
        this.theme = theme;
        return this;
    }

    public zzaqz zzd(boolean flag) {
        this.flag = flag;
        return this;
    }

    public zzaqz zzg(zzasq advanced) {
        this.advanced = advanced;
        return this;
    }

    public zzaqz zzh(int value) {
        this.primaryValue = value;
        return this;
    }

    public zzaqz zzc(int value) {
        this.secondaryValue = value;
        return this;
    }
}
