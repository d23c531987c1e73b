// Stand-in for play-services-base's BaseProxy: the same proxy as play-services-maps' (maps.zza), with the one-way send play-services-base calls.
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa extends com.google.android.gms.internal.maps.zza {
    protected zaa(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final Parcel zaa() {
        return zza();
    }

    /** Sends the parcel without waiting for a reply, then recycles it. */
    public final void zad(int code, Parcel data) throws RemoteException {
        try {
            asBinder().transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
