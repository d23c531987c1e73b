// Stand-in for play-services-maps' IOnMapReadyCallback stub made by getMapAsync: hands the ready map to the screen as a GoogleMap.
package l6;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util2.f_2;
import com.lordedor.indojekuservice.ChooseLocation;

import messenger.MessengerClient;

/**
 * Handles only transaction 1, passing ChooseLocation a MessengerClient over the received binder;
 * fragmentDelegate is not kept.
 */
public final class c_2 extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IOnMapReadyCallback";

    public final ChooseLocation callback;

    public c_2(MessengerClient fragmentDelegate, ChooseLocation callback) {
        this.callback = callback;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** 1 onMapReady(IGoogleMapDelegate). */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        callback.onMapReady(new MessengerClient(new f_2(data.readStrongBinder())));
        reply.writeNoException();
        return true;
    }
}
