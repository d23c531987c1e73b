// Stand-in for the Blockstore module's BaseProxy: the same proxy as play-services-maps' (maps.zza), under the names the Blockstore client calls.
package com.google.android.gms.internal.auth_blockstore;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class zza extends com.google.android.gms.internal.maps.zza {
    protected zza(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        return zza();
    }

    public final void transactAndReadExceptionReturnVoid(int code, Parcel data) throws RemoteException {
        zzc(code, data);
    }
}
