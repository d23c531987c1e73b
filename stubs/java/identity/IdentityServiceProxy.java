// Stand-in for the Identity Credentials service proxy: the service interface over a remote binder.
package identity;

import android.os.IBinder;

import com.google.android.gms.internal.identity_credentials.zza;

public final class IdentityServiceProxy extends zza implements IdentityService {
    public IdentityServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
