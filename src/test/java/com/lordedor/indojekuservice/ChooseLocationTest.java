/*
 * Checks that ChooseLocation returns, through its activity result, the position under the centre
 * pin. That position is the device fix while the map is untouched and where the user dragged it
 * once they pan, and both back routes give a cancel result. open() builds and idles the screen,
 * fix() feeds a location to the shadow LocationManager and idles so the callbacks run, and pick()
 * clicks the marker and returns the result intent. fix() and pick() are static and
 * package-visible, so other tests in the package can reuse them.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J8: the location picked under the centre pin comes back to the screen that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLocationTest {

    private ChooseLocation open() {
        ChooseLocation screen = Robolectric.buildActivity(ChooseLocation.class, new Intent()).setup().get();
        // Runs the tasks posted during setup, such as map readiness and the permission request,
        // before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The device's location service reports a fix. */
    static void fix(String provider, double latitude, double longitude) {
        // The fix is stamped with the current wall-clock and elapsed-realtime time and a 5 m
        // accuracy, so it reads as a fresh, complete fix.
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        fix.setAccuracy(5f);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the registered listeners; idling the main looper runs
        // any callbacks they posted.
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent pick(ChooseLocation screen) {
        // The checks sit here so every caller also verifies that the marker click finished the
        // screen with RESULT_OK.
        screen.findViewById(R.id.IVMarker).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void thePinGivesTheDevicesLocation() {
        // Fine location is granted before opening, so the screen can follow the device's fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ChooseLocation screen = open();
        fix(LocationManager.GPS_PROVIDER, -7.7712, 110.3901);
        Intent picked = pick(screen);
        // The tight delta of 1e-9 shows the coordinates pass through unchanged when the map was
        // not moved.
        assertEquals(-7.7712, picked.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(110.3901, picked.getDoubleExtra("longitude", 0), 1e-9);
    }

    @Test
    public void thePinGivesWhereTheUserMovedTheMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ChooseLocation screen = open();
        fix(LocationManager.GPS_PROVIDER, -7.7712, 110.3901);
        View map = screen.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        long t = SystemClock.uptimeMillis();
        // A horizontal drag of 100 px, from x 200 to x 300 at y 300, with event times 0, 10 and 20
        // ms after t.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 300, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 300, 0));
        // A far-off fix after the drag; the asserts below show it no longer moves the camera.
        fix(LocationManager.GPS_PROVIDER, -6.0, 106.0);

        Intent picked = pick(screen);
        // The latitude stays within 1e-6 of the first fix because the drag had no vertical part.
        assertTrue("dragging right moves the camera west", picked.getDoubleExtra("longitude", 0) < 110.3901);
        assertEquals("a later fix no longer moves the map", -7.7712, picked.getDoubleExtra("latitude", 0), 1e-6);
    }

    @Test
    public void backAndTheBackButtonCancel() {
        ChooseLocation screen = open();
        // Without a granted permission, opening the screen requests fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.findViewById(R.id.BTBack).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        screen = open();
        // The system back route through the dispatcher gives the same cancel result as the
        // on-screen button.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
