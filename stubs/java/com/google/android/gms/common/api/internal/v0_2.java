// Stand-in for Play services' GoogleApiManager SignInCoordinator: the callbacks told how a sign-in for an API connection ended.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public final class v0_2 {
    /** Told the result of a sign-in that failed. */
    public interface Callbacks {
        void a(ConnectionResult result);
    }

    public Callbacks h;
}
