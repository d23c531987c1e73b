// Stand-in for the Blockstore module's parcel Codecs: the same codecs as play-services-maps' (maps.zzc), under the names the Blockstore client calls.
package com.google.android.gms.internal.auth_blockstore;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class zzc {
    /** Writes a parcelable with a presence flag. */
    public static void zzb(Parcel parcel, Parcelable value) {
        com.google.android.gms.internal.maps.zzc.zze(parcel, value);
    }

    /** Writes the interface's binder, or null. */
    public static void zzc(Parcel parcel, IInterface value) {
        com.google.android.gms.internal.maps.zzc.zzg(parcel, value);
    }
}
