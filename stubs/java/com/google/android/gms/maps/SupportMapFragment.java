// Stand-in for play-services-maps' SupportMapFragment, with the map-fragment and map delegates behind it: the map keeps its camera.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import android.support.v4.media.session.a_2;
import b6.b_2;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class SupportMapFragment extends Fragment {
    /** The fragment's delegate holder: the delegate once created, and the map callbacks waiting for it. */
    public final l6.d_2 a = new l6.d_2(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.createDelegate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a.service.map.createView(inflater.getContext());
    }

    /** The map-fragment delegate: 12 getMapAsync(IOnMapReadyCallback) hands the callback the map. */
    public static final class MapFragmentBinder extends Binder {
        public final GoogleMapBinder map = new GoogleMapBinder();

        public MapFragmentBinder() {
            attachInterface(null, m6.g_2.DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers only getMapAsync; lifecycle calls such as onResume, which the real delegate
            // handles, fall to Binder's default.
            if (code != 12) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(m6.g_2.DESCRIPTOR);
            IBinder callback = data.readStrongBinder();
            // The callback runs before this transaction returns, whereas Play services calls
            // onMapReady later on the main thread.
            zza onMapReady = new zza(callback, l6.c_2.DESCRIPTOR);
            Parcel request = onMapReady.zza();
            request.writeStrongBinder(map);
            onMapReady.zzc(1, request);
            reply.writeNoException();
            return true;
        }
    }

    /**
     * The map delegate: 1 getCameraPosition, 4 moveCamera(update), 7 animateCamera(update, ms,
     * callback), 22 setMyLocationEnabled(bool), 25 getUiSettings. Camera changes take effect at once.
     */
    public static final class GoogleMapBinder extends Binder {
        private static final String UI_SETTINGS = "com.google.android.gms.maps.internal.IUiSettingsDelegate";

        /** A new map looks at 0,0 from zoom 2. */
        public CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
        public boolean myLocationEnabled;
        private Binder uiSettings;

        public GoogleMapBinder() {
            attachInterface(null, app.util2.f_2.DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(app.util2.f_2.DESCRIPTOR);
                    reply.writeNoException();
                    zzc.zze(reply, camera);
                    return true;
                case 4:
                case 7:
                    data.enforceInterface(app.util2.f_2.DESCRIPTOR);
                    a_2.Update update = (a_2.Update) b_2.unwrap(b_2.a(data.readStrongBinder()));
                    // 7 also carries the duration and a callback; the code passes none, and the move is immediate.
                    camera = update.apply(camera);
                    reply.writeNoException();
                    return true;
                case 22:
                    data.enforceInterface(app.util2.f_2.DESCRIPTOR);
                    // Only stores the flag; Google Maps also draws the location layer and throws
                    // SecurityException when location permission is missing.
                    myLocationEnabled = data.readInt() != 0;
                    reply.writeNoException();
                    return true;
                case 25:
                    data.enforceInterface(app.util2.f_2.DESCRIPTOR);
                    if (uiSettings == null) {
                        // A bare binder that handles no calls, so UiSettings changes have no
                        // effect, unlike the real settings delegate.
                        uiSettings = new Binder();
                        uiSettings.attachInterface(null, UI_SETTINGS);
                    }
                    reply.writeNoException();
                    reply.writeStrongBinder(uiSettings);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Moves the camera target by a drag of dx, dy pixels (Web Mercator, 256 dp tiles). */
        public void panBy(float dx, float dy, float density) {
            double worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
            double x = (camera.target.longitude + 180.0) / 360.0 * worldSize + dx;
            double sin = Math.sin(Math.toRadians(camera.target.latitude));
            double y = (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * worldSize + dy;
            y = Math.max(0.0, Math.min(worldSize, y));
            double longitude = x / worldSize * 360.0 - 180.0;
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y / worldSize))));
            camera = new CameraPosition(new LatLng(latitude, longitude), camera.zoom, camera.tilt, camera.bearing);
        }

        /** The map's surface: dragging it moves the camera the other way, as on a map. */
        public View createView(Context context) {
            // A flat colored view without tiles where only drags pan; the pinch, double-tap and
            // rotate gestures of a real map do nothing.
            View view = new View(context) {
                private float lastX;
                private float lastY;

                @Override
                public boolean onTouchEvent(MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        panBy(lastX - event.getX(), lastY - event.getY(), getResources().getDisplayMetrics().density);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                }
            };
            view.setBackgroundColor(Color.rgb(229, 227, 223));
            return view;
        }
    }
}
