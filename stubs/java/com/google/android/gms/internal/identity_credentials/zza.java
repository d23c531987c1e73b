// Stand-in for the Identity Credentials module's BaseProxy: the same proxy as the Blockstore module's (auth_blockstore.zza), under the same names.
package com.google.android.gms.internal.identity_credentials;

import android.os.IBinder;

public class zza extends com.google.android.gms.internal.auth_blockstore.zza {
    protected zza(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
