// Stand-in for Firebase IID's IMessengerCompat proxy (MessengerIpcClient): the binder of a peer that speaks the compat messenger interface.
package q5;

import android.os.IBinder;
import android.os.IInterface;

public final class g_2 implements IInterface {
    private final IBinder remote;

    public g_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
