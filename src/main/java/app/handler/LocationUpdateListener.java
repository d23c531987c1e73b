/*
 * Receives location updates for ChooseLocation, with two instances told apart by mode: 0 pairs
 * with the chooser's networkListener field and any other value with its gpsListener field. Each
 * update stores the coordinates on the chooser. If the paired listener field is set, the code
 * passes the new point and 16.0F through a_2.t to map.sendUpdate, then unregisters that field's
 * listener from the chooser's locationManager. Any exception, including one from a null location,
 * is swallowed and the update is dropped.
 */
package app.handler;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v4.media.session.a_2;

import com.lordedor.indojekuservice.ChooseLocation;
import com.google.android.gms.maps.model.LatLng;

import androidx.core.content.ContextCompat;

public final class LocationUpdateListener implements LocationListener {

    public final int mode;
    public final ChooseLocation chooser;

    public LocationUpdateListener(ChooseLocation mchooser, int mmode) {
        mode = mmode;
        chooser = mchooser;
    }

    @Override
    public final void onLocationChanged(Location location) {
        switch (mode) {
            case 0: {
                try {
                    // Coordinates are saved before the null checks, so the chooser keeps the
                    // latest reading even when no map or listener is set.
                    chooser.latitude = location.getLatitude();
                    chooser.longitude = location.getLongitude();
                    // With the paired listener field null, nothing beyond storing the coordinates
                    // happens.
                    if (chooser.networkListener != null) {
                        // A missing map skips the map calls but still unregisters the listener.
                        if (chooser.map != null) {
                            // The my-location layer is turned on only with fine location granted.
                            if (ContextCompat.checkSelfPermission(chooser, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                                chooser.map.sendAck();
                            }
                            chooser.map.sendUpdate(a_2.t(new LatLng(chooser.latitude, chooser.longitude), 16.0F));
                        }
                        // After this, the listener held in networkListener gets no more updates
                        // from locationManager.
                        chooser.locationManager.removeUpdates(chooser.networkListener);
                    }
                } catch (Exception e) {
                }
                break;
            }
            default: {
                // These are the same steps as mode 0, checked against gpsListener and
                // unregistering it.
                try {
                    chooser.latitude = location.getLatitude();
                    chooser.longitude = location.getLongitude();
                    if (chooser.gpsListener != null) {
                        if (chooser.map != null) {
                            if (ContextCompat.checkSelfPermission(chooser, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                                chooser.map.sendAck();
                            }
                            chooser.map.sendUpdate(a_2.t(new LatLng(chooser.latitude, chooser.longitude), 16.0F));
                        }
                        chooser.locationManager.removeUpdates(chooser.gpsListener);
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {
        // Status changes are not handled.
    }

    @Override
    public final void onProviderEnabled(String s) {
        // Provider changes are not handled.
    }

    @Override
    public final void onProviderDisabled(String s) {
        // Provider changes are not handled.
    }

    // Unused per-mode callbacks.
    private final void onNetworkProviderDisabled(final String s) {

    }

    private final void onGpsProviderDisabled(final String s) {

    }

    private final void onNetworkProviderEnabled(final String s) {

    }

    private final void onGpsProviderEnabled(final String s) {

    }

    private final void onNetworkStatusChanged(final String s, final int i, final Bundle bundle) {

    }

    private final void onGpsStatusChanged(final String s, final int i, final Bundle bundle) {

    }
}
