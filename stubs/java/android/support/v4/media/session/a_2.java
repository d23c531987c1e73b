// Stand-in for play-services-maps' CameraUpdateFactory (its delegate `a`, newLatLngZoom as `t`) and the factory delegate behind it.
package android.support.v4.media.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ab.k0_2;
import b6.b_2;
import g2.s_2;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";

    /** The factory delegate; set when the first map is created (MapsInitializer). */
    public static zza a;

    private a_2() {
    }

    /** kotlin-reflect's NameResolver.getName: the name at a string-table index. */
    public static kotlin.reflect.jvm.internal.impl.name.Name q(kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver resolver, int index) {
        return kotlin.reflect.jvm.internal.impl.name.Name.guessByFirstCharacter(resolver.getString(index));
    }

    /** CameraUpdateFactory.newLatLngZoom. */
    public static k0_2 t(LatLng latLng, float zoom) {
        if (latLng == null) {
            throw new NullPointerException("latLng must not be null");
        }
        if (a == null) {
            throw new NullPointerException("CameraUpdateFactory is not initialized");
        }
        try {
            Parcel request = a.zza();
            zzc.zze(request, latLng);
            request.writeFloat(zoom);
            Parcel reply = a.zzJ(9, request);
            b6.a_2 update = b_2.a(reply.readStrongBinder());
            reply.recycle();
            return new k0_2(update);
        } catch (RemoteException e) {
            s_2.j(e);
            return null;
        }
    }

    /** One camera change: a new target (null keeps it) and a new zoom (NaN keeps it). */
    public static final class Update {
        public final LatLng target;
        public final float zoom;

        public Update(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }

        public CameraPosition apply(CameraPosition camera) {
            return new CameraPosition(target != null ? target : camera.target,
                    Float.isNaN(zoom) ? camera.zoom : zoom, camera.tilt, camera.bearing);
        }
    }

    /** The factory delegate: 4 zoomTo(float), 9 newLatLngZoom(LatLng, float); each answers with a wrapped Update. */
    public static final class FactoryBinder extends Binder {
        public FactoryBinder() {
            attachInterface(null, DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Update update;
            // Only codes 4 and 9 are answered, and any other code goes to Binder's default
            // handling; the maps factory delegate also serves the other CameraUpdateFactory
            // methods.
            switch (code) {
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    update = new Update(null, data.readFloat());
                    break;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    LatLng target = (LatLng) zzc.zza(data, LatLng.CREATOR);
                    update = new Update(target, data.readFloat());
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            reply.writeStrongBinder(new b_2(update));
            return true;
        }
    }
}
