// Stand-in for Play services' RemoteCall: a call made on a connected client that completes a task source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface t_2 {
    void accept(Object client, Object taskSource) throws RemoteException;
}
