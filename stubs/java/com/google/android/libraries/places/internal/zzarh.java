// Stand-in for the Places UI Kit's place details request message; zza() starts its builder (zzaqz).
package com.google.android.libraries.places.internal;

public final class zzarh {
    private zzarh() {
    }

    public static zzaqz zza() {
        return new zzaqz();
    }
}
