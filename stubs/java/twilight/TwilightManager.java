// Stand-in for appcompat's TwilightManager (package-private there): the context and location service it reads fixes from, and its cached twilight state.
package twilight;

import android.content.Context;
import android.location.LocationManager;

import app.ui.TwilightState;

public final class TwilightManager {
    public final Context context;
    public final LocationManager locationManager;
    public final TwilightState state = new TwilightState();

    public TwilightManager(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}
