package app.handler;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.lordedor.indojekuservice.ChooseLocation;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.util2.f_2;
import g2.s_2;
import messenger.MessengerClient;

/**
 * Unified click-listener for all view clicks in
 * {@link com.lordedor.indojekuservice.ChooseLocation}.
 *
 * <p>The {@code action} constructor parameter selects the handler branch in onClick().
 *
 * <p>Modes:
 * <ul>
 *   <li>{@code 0} — cancel and return to caller</li>
 *   <li>{@code 1} — hide the loading overlay</li>
 *   <li>any other — capture the map's center location and return it to the caller</li>
 * </ul>
 */
public final class ChooseLocationClickListener implements View.OnClickListener {

    public final ChooseLocation location;

    /**
     * Action 0 cancels, 1 hides the overlay, and any other value returns the map center.
     */
    public final int action;

    public ChooseLocationClickListener(ChooseLocation location, int action) {
        this.action = action;
        this.location = location;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Cancel — return empty result
                // The caller sees a cancel with an empty Intent.
                location.setResult(Activity.RESULT_CANCELED, new Intent());
                location.finish();
                break;
            }

            case 1:
                // Hide loading layout
                location.loadingLayout.setVisibility(View.GONE);
                break;

            default: {
                // Submit — get current camera center and return to caller
                MessengerClient map = location.map;
                // Without a map the click does nothing and the screen stays open.
                if (map != null) {
                    CameraPosition cameraPosition;
                    try {
                        zza mapDelegate = (f_2) map.getPrimary();
                        // The camera position is read through the map delegate. A RemoteException
                        // is logged and the screen stays open with no result set.
                        Parcel parcel = mapDelegate.zzJ(1, mapDelegate.zza());
                        cameraPosition = (CameraPosition) zzc.zza(parcel, CameraPosition.CREATOR);
                        parcel.recycle();
                    } catch (RemoteException e) {
                        s_2.j(e);
                        break;
                    }
                    LatLng target = cameraPosition.target;
                    // The coordinates are kept on the activity and returned as doubles under
                    // "latitude" and "longitude".
                    location.latitude = target.latitude;
                    location.longitude = target.longitude;
                    Intent result = new Intent();
                    result.putExtra("latitude", location.latitude);
                    result.putExtra("longitude", location.longitude);
                    location.setResult(Activity.RESULT_OK, result);
                    location.finish();
                }
                break;
            }
        }
    }
}
