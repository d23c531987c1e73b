// Stand-in for the Identity Credentials module's parcel Codecs: the same codecs as the Blockstore module's (auth_blockstore.zzc), under the same names.
package com.google.android.gms.internal.identity_credentials;

public final class zzc extends com.google.android.gms.internal.auth_blockstore.zzc {
    private zzc() {
    }
}
