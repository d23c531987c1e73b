// Stand-in for measurement's event handler binder interface: the app's interceptor for one logged event.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzdw {
    void zza(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
