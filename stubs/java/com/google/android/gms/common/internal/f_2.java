// Stand-in for Play services' BaseGmsClient: a client bound to a Play services service, which hands out its service interface.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IInterface;

public abstract class f_2 {
    public abstract IInterface getService() throws DeadObjectException;

    public abstract Context getContext();
}
