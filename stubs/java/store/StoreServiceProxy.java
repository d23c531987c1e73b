// Stand-in for the Blockstore service proxy: the client side of the Blockstore service binder.
package store;

import android.os.IBinder;

import com.google.android.gms.internal.auth_blockstore.zza;

public class StoreServiceProxy extends zza implements StoreService {
    public StoreServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
    }
}
