/*
 * Reports a day/night state of 1 or 2 from one of two sources, chosen by which constructor was
 * used. In power-save mode it answers 2 while the device is in power-save mode; in twilight mode
 * it answers 2 at night. The twilight path reuses a result cached in the TwilightManager's state
 * until its nextUpdate time. Past that time it recomputes sunrise and sunset from the newest
 * last-known location, or uses a fixed night window when there is none. The base class registers
 * the intent filter returned here and calls onStateChanged on a matching broadcast, which makes
 * the delegate reapply day/night.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import observers.BroadcastStateObserver;
import twilight.TwilightManager;

public final class TwilightStateObserver extends BroadcastStateObserver
{
    // 0 watches the power-save mode, anything else watches twilight
    public final int mode;
    public final AppCompatDelegateImpl delegate;
    /**
     * Holds a PowerManager in mode 0 and a TwilightManager in mode 1; computeState casts it
     * according to mode, so the two must match.
     */
    public final Object stateSource;
    
    public TwilightStateObserver(final AppCompatDelegateImpl delegate, final Context context) {
        super(delegate);
        this.mode = 0;
        this.delegate = delegate;
        this.stateSource = (PowerManager)context.getApplicationContext().getSystemService("power");
    }
    
    public TwilightStateObserver(final AppCompatDelegateImpl delegate, final TwilightManager twilightManager) {
        super(delegate);
        this.mode = 1;
        this.delegate = delegate;
        this.stateSource = twilightManager;
    }
    
    @Override
    public final IntentFilter createIntentFilter() {
        final int mode = this.mode;
        if (mode == 0) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
            return intentFilter;
        }
        // Mode 1 also listens for TIME_TICK, which the system sends each minute, so the passing of
        // a cached nextUpdate is noticed within about a minute, not only on clock or time-zone
        // changes.
        final IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction("android.intent.action.TIME_SET");
        timeFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        timeFilter.addAction("android.intent.action.TIME_TICK");
        return timeFilter;
    }
    
    @Override
    public final int computeState() {
        switch (this.mode) {
            // Serves mode 1, the only other value the constructors set.
            default: {
                final TwilightManager twilightManager = (TwilightManager)this.stateSource;
                final TwilightState twilightState = twilightManager.state;
                final LocationManager locationManager = twilightManager.locationManager;
                final long nextUpdate = twilightState.nextUpdate;
                final long currentTimeMillis = System.currentTimeMillis();
                boolean isNight;
                // A nextUpdate exactly equal to the current time counts as expired and triggers a
                // recompute.
                if (nextUpdate > currentTimeMillis) {
                    // cached state is still valid
                    isNight = twilightState.isNight;
                }
                else {
                    final Context context = twilightManager.context;
                    Location networkLocation;
                    // A provider is consulted only when its permission is granted and it is
                    // enabled; any exception from the location manager is logged and treated as no
                    // fix from that provider.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                networkLocation = locationManager.getLastKnownLocation("network");
                            }
                            else {
                                networkLocation = null;
                            }
                        }
                        catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                            networkLocation = null;
                        }
                    }
                    else {
                        networkLocation = null;
                    }
                    Location gpsLocation = null;
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            }
                        }
                        catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }
                    Location location;
                    // The fix with the later getTime wins, and a tie goes to the network fix: a
                    // gps fix from time 1000 and a network fix from time 2000 give the network
                    // fix.
                    if (gpsLocation != null && networkLocation != null) {
                        location = ((gpsLocation.getTime() > networkLocation.getTime()) ? gpsLocation : networkLocation);
                    }
                    else if (gpsLocation != null) {
                        location = gpsLocation;
                    }
                    else {
                        location = networkLocation;
                    }
                    isNight = false;
                    if (location != null) {
                        final long now = System.currentTimeMillis();
                        // A single calculator is created lazily and shared by every caller.
                        if (TwilightCalculator.instance == null) {
                            TwilightCalculator.instance = new TwilightCalculator();
                        }
                        final TwilightCalculator calculator = TwilightCalculator.instance;
                        // Each calculateTwilight call overwrites the calculator's state, sunrise
                        // and sunset, so today's values are copied out before the call for now
                        // plus 86400000 ms (one day) replaces them with tomorrow's.
                        calculator.calculateTwilight(location.getLatitude(), location.getLongitude(), now - 86400000L);
                        calculator.calculateTwilight(location.getLatitude(), location.getLongitude(), now);
                        isNight = calculator.state == 1;
                        final long sunrise = calculator.sunrise;
                        final long sunset = calculator.sunset;
                        calculator.calculateTwilight(location.getLatitude(), location.getLongitude(), now + 86400000L);
                        final long tomorrowSunrise = calculator.sunrise;
                        long updateTime;
                        // If either of today's times is -1, the next check is 43200000 ms (12
                        // hours) away; otherwise it is one minute after the next of today's
                        // sunrise, today's sunset or tomorrow's sunrise. With sunrise at 06:00,
                        // sunset at 18:00 and now 12:00, the next event is sunset and the cache
                        // holds until 18:01.
                        if (sunrise == -1L || sunset == -1L) {
                            updateTime = now + 43200000L;
                        }
                        else {
                            long nextEvent;
                            if (now > sunset) {
                                nextEvent = tomorrowSunrise;
                            }
                            else if (now > sunrise) {
                                nextEvent = sunset;
                            }
                            else {
                                nextEvent = sunrise;
                            }
                            updateTime = nextEvent + 60000L;
                        }
                        // The cache is written only when a location was found.
                        twilightState.isNight = isNight;
                        twilightState.nextUpdate = updateTime;
                    }
                    else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Without a location, night is 22:00 through 05:59 by local hour of day.
                        final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        if (hour < 6 || hour >= 22) {
                            isNight = true;
                        }
                    }
                }
                // Night maps to 2 and day to 1, the same pair the power-save case returns.
                return isNight ? 2 : 1;
            }
            case 0: {
                return ((PowerManager)this.stateSource).isPowerSaveMode() ? 2 : 1;
            }
        }
    }
    
    @Override
    public final void onStateChanged() {
        // Any broadcast matching the filter, in either mode, makes the delegate reapply day/night
        // with both arguments true.
        this.delegate.applyDayNight(true, true);
    }
}
