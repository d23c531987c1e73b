/*
 * Lets the user pick a location on a map. onCreate applies the stored language, inflates the
 * layout and hands the activity to the map fragment's delegate, after which onMapReady stores the
 * map. It then zeroes the coordinate fields and starts location updates from the network and GPS
 * providers. If fine-location permission is missing it is requested with code 1, and
 * onRequestPermissionsResult calls requestLocation again once it is granted. onDestroy unregisters
 * both location listeners.
 */
package com.lordedor.indojekuservice;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.BackPressedCallback;

import b6.b_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.crash.CrashHandler;

import g2.s_2;

import messenger.MessengerClient;

import java.util.ArrayList;
import java.util.Locale;

import app.util2.f_2;

import app.handler.ChooseLocationClickListener;
import app.handler.LocationUpdateListener;
import app.handler.SessionDatabase;

public class ChooseLocation extends AppCompatActivity {
    public final SessionDatabase dbHelper = new SessionDatabase(this);
    public RelativeLayout loadingLayout;
    /**
     * Only altitude has an initializer, but all four fields are set to zero in onCreate.
     */
    public double latitude, longitude, altitude = 0.00000, accuracy;
    /**
     * Stays null until onMapReady stores the map. The camera code in onCreate only runs once it is
     * set.
     */
    public MessengerClient map = null;
    public LocationManager locationManager = null;
    /**
     * Created at most once per screen, because of the null check in requestLocation.
     */
    public LocationUpdateListener networkListener = null;
    /**
     * Assigned in requestLocation whenever the GPS provider is enabled.
     */
    public LocationUpdateListener gpsListener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            dbHelper.copyDatabaseFromAssets();
        } catch (Exception ignored) {
        }
        try {
            dbHelper.openDatabase();
            String language = String.valueOf(dbHelper.getLanguage());
            dbHelper.close();
            String tempLanguage = "";
            if (language.equals("2")) tempLanguage = "en";
            else tempLanguage = "in";
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Locale myLocale = new Locale(tempLanguage);
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.setLocale(myLocale);
                this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
            }
        } catch (Exception ignored) {
        }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        this.setContentView(R.layout.choose_location_layout);
        if (map == null) {
            // The fragment is found by R.id.map in the inflated layout, so this must follow
            // setContentView.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            // hand this activity to the map delegate, or queue it until the delegate exists
            Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
            l6.d_2 fragmentDelegate = mapFragment.a;
            MessengerClient mapDelegate = (MessengerClient) fragmentDelegate.a;
            if (mapDelegate != null) {
                mapDelegate.sendLocation(this);
            } else {
                ((ArrayList) fragmentDelegate.h).add(this);
            }
        }
        // Zero means no fix yet. The camera check below treats a zero latitude or longitude as
        // missing.
        latitude = 0.0000000;
        longitude = 0.0000000;
        altitude = 0.0000000;
        accuracy = 0.000;
        // Runs after the fields are zeroed, so a fix delivered later is not overwritten by the
        // reset.
        requestLocation();
        RelativeLayout head = this.findViewById(R.id.inc_header);
        TextView titleTextHead = head.findViewById(R.id.TVJudul);
        // The selected state starts marquee scrolling when the layout uses marquee ellipsizing.
        titleTextHead.setSelected(true);
        titleTextHead.setText(this.getResources().getString(R.string.ChooseLocationHeaderJudul));
        ImageButton buttonBack = head.findViewById(R.id.BTBack);
        // Click listener selectors: 0 is back, 1 is the loading overlay and 2 is the marker image.
        buttonBack.setOnClickListener(new ChooseLocationClickListener(this, 0));
        ImageButton buttonRefresh = head.findViewById(R.id.BTRefresh);
        buttonRefresh.setVisibility(View.INVISIBLE);
        loadingLayout = this.findViewById(R.id.DialogLoading);
        loadingLayout.setOnClickListener(new ChooseLocationClickListener(this, 1));
        ImageView markerImage = this.findViewById(R.id.IVMarker);
        markerImage.setOnClickListener(new ChooseLocationClickListener(this, 2));
        if (map != null) {
            // A fix exactly at 0 latitude or 0 longitude counts as no fix, so the camera is left
            // alone.
            if (latitude != 0.000000 && longitude != 0.0000000) {
                LatLng coordinate = new LatLng(latitude, longitude);
                // Moves the camera to the coordinate at zoom 13 before the zoom-16 update below.
                map.sendUpdate(a_2.t(coordinate, 13.0F));
                // zoom level 16 update, passed to the map delegate with 1000 and no callback
                b6.a_2 zoomUpdate;
                try {
                    zza factoryDelegate = a_2.a;
                    Preconditions.checkNotNull(factoryDelegate, "CameraUpdateFactory is not initialized");
                    Parcel request = factoryDelegate.zza();
                    request.writeFloat(16.0F);
                    // The binder is read from the reply before recycle returns the parcel to the
                    // pool.
                    Parcel reply = factoryDelegate.zzJ(4, request);
                    zoomUpdate = b_2.a(reply.readStrongBinder());
                    reply.recycle();
                    Preconditions.checkNotNull(zoomUpdate);
                } catch (RemoteException e) {
                    // Either remote failure is passed to s_2.j and onCreate returns at once, which
                    // also skips registering the back callback at the end.
                    s_2.j(e);
                    return;
                }
                try {
                    zza delegate = (f_2) map.getPrimary();
                    Parcel request = delegate.zza();
                    zzc.zzg(request, zoomUpdate);
                    request.writeInt(1000);
                    zzc.zzg(request, null);
                    delegate.zzc(7, request);
                } catch (RemoteException e) {
                    s_2.j(e);
                    return;
                }
            }
        }
        // Back presses go to BackPressedCallback with selector 4.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 4));
    }

    // The map callback (getMapAsync): from now on the camera move and the pick use this map.
    public final void onMapReady(MessengerClient googleMap) {
        // Once this runs, the map field is no longer null for later uses.
        map = googleMap;
    }

    @Override
    public final void onDestroy() {
        try {
            // Removes the listeners so the manager stops delivering fixes to this destroyed
            // activity. A missing manager or listener is skipped, and failures are swallowed so
            // super.onDestroy still runs.
            if (this.locationManager != null) {
                if (gpsListener != null) this.locationManager.removeUpdates(gpsListener);
                if (networkListener != null) this.locationManager.removeUpdates(networkListener);
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
    
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, the code requestLocation uses, is handled. An empty result array, as on an
        // interrupted request, or a denial leaves updates off.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) return;
            requestLocation();
        }
    }
    
    public final void requestLocation() {
        // Without fine-location permission, this asks for it and registers nothing. The answer
        // arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            try {
                // The location manager is fetched once and reused on later calls.
                if (locationManager == null) this.locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                try {
                    // Network registration has its own try, so its failure does not stop GPS
                    // registration. A minimum time of 0 and distance of 0.0 ask for every fix the
                    // provider produces.
                    if (locationManager != null && networkListener == null
                            && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        networkListener = new LocationUpdateListener(this, 0x0);
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0x0, 0.0f, networkListener);
                    }
                } catch (Exception ignored) {
                }
                if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // The listener selector tells the sources apart: 1 for GPS, 0 for network.
                    gpsListener = new LocationUpdateListener(this, 0x1);
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0x0, 0.0f, gpsListener);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
