// Stand-in for the Places SDK's component factory: zza() starts a builder (zzqp).
package com.google.android.libraries.places.internal;

public final class zzqo {
    private zzqo() {
    }

    public static zzqp zza() {
        return new zzqp();
    }
}
