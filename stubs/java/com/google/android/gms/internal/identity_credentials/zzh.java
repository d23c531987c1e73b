// Stand-in for the Identity Credentials module's call-metadata helper: the ApiMetadata sent with a call from a context.
package com.google.android.gms.internal.identity_credentials;

import android.content.Context;

import com.google.android.gms.common.api.k_2;

public final class zzh {
    private zzh() {
    }

    public static k_2 zza(Context context) {
        return new k_2();
    }
}
