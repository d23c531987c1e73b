// Stand-in for the FIDO module's service interface: sends a passkey request, answered on the callback.
package com.google.android.gms.internal.fido;

import android.os.IInterface;
import android.os.RemoteException;

import passkey.PasskeyCallback;
import passkeydata.PasskeyRequest;

public interface zzs extends IInterface {
    void zzc(PasskeyCallback callback, PasskeyRequest request) throws RemoteException;
}
