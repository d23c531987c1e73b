// Stand-in for play-services-base's parcel Codecs: the same codec as play-services-maps' (maps.zzc), under the name play-services-base calls.
package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

public final class zac {
    private zac() {
    }

    /** Writes a parcelable with a presence flag. */
    public static void zab(Parcel parcel, Parcelable value) {
        com.google.android.gms.internal.maps.zzc.zze(parcel, value);
    }
}
