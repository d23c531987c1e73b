/*
 * Drives the app's AppCompat pieces under Robolectric against a real AppCompatActivity. The first
 * group covers the night-mode observer, fed either by power-save broadcasts or by a
 * TwilightManager that works out day and night from the last location fix. The rest cover the
 * touch-outside check of a dialog content frame and the click listeners for alert dialogs, action
 * modes, toolbars and the autocomplete screen. Location and power state are set through
 * Robolectric shadows before each call, and queued broadcasts and handler messages are delivered
 * by idling the main looper before asserting. Each TwilightManager keeps its computed state, so
 * tests build a new one whenever they need a fresh computation.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import twilight.TwilightManager;

/** L7: the AppCompat pieces in app/ui. */
@RunWith(RobolectricTestRunner.class)
public class AppCompatPiecesTest {
    private AppCompatActivity activity;
    private AppCompatDelegateImpl delegate;

    @Before
    public void setUp() {
        // setup drives the activity through its full start-up, so its window and resources exist
        // before the tests use them.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The delegate is created bare and handed the activity's window directly, instead of being
        // attached to the activity.
        delegate = new AppCompatDelegateImpl();
        delegate.window = activity.getWindow();
    }

    private int nightBits() {
        // Keeps only the night bits of uiMode, which the observer sets to UI_MODE_NIGHT_YES or
        // UI_MODE_NIGHT_NO.
        return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Test
    public void powerSaveModeBroadcastTurnsNightOnAndOff() {
        // Built with the activity as its source, the observer follows power-save mode. Installing
        // it as the delegate's auto night-mode manager lets its result reach the configuration.
        TwilightStateObserver observer = new TwilightStateObserver(delegate, activity);
        delegate.autoNightModeManager = observer;
        // Registered with the observer's own filter, so the power-save broadcasts below reach it
        // through the receiver.
        activity.registerReceiver(new DispatchingReceiver(observer, 0), observer.createIntentFilter(), Context.RECEIVER_EXPORTED);
        PowerManager power = activity.getSystemService(PowerManager.class);

        // The shadow's power-save flag must be set before the broadcast, since the change is read
        // when the broadcast arrives.
        shadowOf(power).setIsPowerSaveMode(true);
        activity.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        // Broadcasts are delivered on the main looper, so without idling it the configuration
        // would not have changed yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightBits());

        shadowOf(power).setIsPowerSaveMode(false);
        activity.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightBits());
    }

    @Test
    public void twilightModeListensToClockChanges() {
        // Built with a TwilightManager instead, the observer's filter holds the three clock
        // actions and not the power-save one.
        IntentFilter filter = new TwilightStateObserver(delegate, twilight()).createIntentFilter();
        assertEquals(3, filter.countActions());
        assertTrue(filter.hasAction(Intent.ACTION_TIME_CHANGED));
        assertTrue(filter.hasAction(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(filter.hasAction(Intent.ACTION_TIME_TICK));
    }

    private TwilightManager twilight() {
        // Returns a fresh manager on each call, so no cached state carries over from another
        // manager.
        return new TwilightManager(activity, activity.getSystemService(LocationManager.class));
    }

    private static Location fix(String provider, double latitude, double longitude, long time) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        return location;
    }

    private void giveFixes(Location gps, Location network) {
        // Grants both location permissions and enables a provider only when it has a fix; a null
        // fix clears that provider's last known location.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = activity.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, gps != null);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, network != null);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
    }

    @Test
    public void twilightStateIsComputedFromTheFixAndKeptUntilTheNextEvent() {
        // Only a GPS fix is given, taken at time 1000, long before now.
        giveFixes(fix(LocationManager.GPS_PROVIDER, -6.2, 106.8, 1000L), null);
        TwilightManager manager = twilight();
        long now = System.currentTimeMillis();
        int state = new TwilightStateObserver(delegate, manager).computeState();

        // computeState returns 2 for night and 1 for day, matching the manager's cached isNight.
        assertEquals(manager.state.isNight ? 2 : 1, state);
        // The next update falls after now and at most a day (86,400,000 ms) plus one minute
        // (60,000 ms) later.
        assertTrue(manager.state.nextUpdate > now);
        assertTrue(manager.state.nextUpdate <= now + 86400000L + 60000L);

        // While the cached state holds, no fix is read: the cached answer comes back.
        giveFixes(null, null);
        manager.state.isNight = !manager.state.isNight;
        assertEquals(state == 2 ? 1 : 2, new TwilightStateObserver(delegate, manager).computeState());
    }

    @Test
    public void theNewerOfTheTwoFixesDecides() {
        long now = System.currentTimeMillis();
        // The GPS fix is one minute older than the network fix and lies at other coordinates.
        giveFixes(fix(LocationManager.GPS_PROVIDER, 4.6, -74.1, now - 60000L), fix(LocationManager.NETWORK_PROVIDER, -6.2, 106.8, now));
        TwilightManager both = twilight();
        new TwilightStateObserver(delegate, both).computeState();

        // A second manager sees only the newer network fix. Its state matches the first manager's
        // to within a second, which shows the older GPS fix played no part.
        giveFixes(null, fix(LocationManager.NETWORK_PROVIDER, -6.2, 106.8, now));
        TwilightManager newerOnly = twilight();
        new TwilightStateObserver(delegate, newerOnly).computeState();

        assertTrue(both.state.nextUpdate > now);
        assertEquals(newerOnly.state.nextUpdate, both.state.nextUpdate, 1000L);
        assertEquals(newerOnly.state.isNight, both.state.isNight);
    }

    @Test
    public void withoutAFixNightIsTenPmToSixAmAndNothingIsCached() {
        // No fixes or permissions are given here, so the manager falls back to the local hour:
        // night runs from 22:00 up to 6:00.
        TwilightManager manager = twilight();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int state = new TwilightStateObserver(delegate, manager).computeState();
        assertEquals(hour < 6 || hour >= 22 ? 2 : 1, state);
        // A nextUpdate of 0 means the fallback answer was not cached.
        assertEquals(0L, manager.state.nextUpdate);
    }

    @Test
    public void aTouchMoreThanFivePixelsOutsideTheFrameClosesThePanel() {
        // Panel 0 is marked open so that the frame has a panel to close.
        PanelState panel = delegate.getPanelState(0);
        panel.isOpen = true;
        DialogContentFrame frame = new DialogContentFrame(delegate, new ContextThemeWrapper(activity, 0));
        // The frame spans 0 to 100 on both axes.
        frame.layout(0, 0, 100, 100);

        // At -5 and 105, the touch is exactly five pixels outside on both axes, which is not
        // enough: nothing is intercepted and the panel stays open.
        assertFalse(frame.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -5f, 105f, 0)));
        assertTrue(panel.isOpen);
        // At y 106, the touch is six pixels below the frame, so it is intercepted and the panel
        // closes.
        assertTrue(frame.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 106f, 0)));
        assertFalse(panel.isOpen);
    }

    @Test
    public void aListItemClickIsReportedAndClosesTheDialogUnlessItKeepsOpen() {
        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.show();
        AlertDialogController controller = new AlertDialogController(dialog);
        AlertDialogParams params = new AlertDialogParams();
        int[] picked = {-1};
        // The listener records which position was clicked.
        params.onClickListener = (d, which) -> picked[0] = which;

        ListItemClickListener listener = new ListItemClickListener(params, controller);
        // Position 2 reaches the listener as which, and the dialog is dismissed afterwards.
        listener.onItemClick(null, null, 2, 2L);
        assertEquals(2, picked[0]);
        assertFalse(dialog.isShowing());

        dialog.show();
        // With keepOpenOnClick set, the click is still reported but the dialog stays showing.
        params.keepOpenOnClick = true;
        listener.onItemClick(null, null, 1, 1L);
        assertEquals(1, picked[0]);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aDialogButtonSendsItsMessageThenTheDialogCloses() {
        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.show();
        AlertDialogController controller = new AlertDialogController(dialog);
        controller.firstButton = new Button(activity);
        controller.secondButton = new Button(activity);
        int[] clicks = {0};
        // Adds 1 for the positive button and 100 for anything else, so the total shows both which
        // button fired and how many sends arrived.
        DialogInterface.OnClickListener positive = (d, which) -> clicks[0] += which == DialogInterface.BUTTON_POSITIVE ? 1 : 100;
        // The message carries the listener as its object and BUTTON_POSITIVE as its what, and the
        // click listener sends it through the controller's handler.
        controller.firstButtonMessage = controller.handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, positive);
        DispatchingClickListener buttons = new DispatchingClickListener(controller, 0);

        buttons.onClick(controller.firstButton);
        // The message is delivered on the main looper, which must be idled before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);
        assertFalse(dialog.isShowing());

        // The stored message is sent as a copy, so the button works again; a button without a
        // message only closes the dialog.
        dialog.show();
        buttons.onClick(controller.firstButton);
        dialog.show();
        buttons.onClick(controller.secondButton);
        shadowOf(Looper.getMainLooper()).idle();
        // A total of 2 means the first button's message arrived a second time, while the second
        // button, having no message, added nothing, not even 100.
        assertEquals(2, clicks[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeButtonsEndTheActionModeAndTheToolbarsExpandedView() {
        boolean[] ended = {false};
        androidx.appcompat.view.ActionMode mode = activity.startSupportActionMode(new androidx.appcompat.view.ActionMode.Callback() {
            @Override public boolean onCreateActionMode(androidx.appcompat.view.ActionMode m, android.view.Menu menu) { return true; }
            @Override public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode m, android.view.Menu menu) { return false; }
            @Override public boolean onActionItemClicked(androidx.appcompat.view.ActionMode m, MenuItem item) { return false; }
            @Override public void onDestroyActionMode(androidx.appcompat.view.ActionMode m) { ended[0] = true; }
        });
        // With index 1 and an action mode, a click ends the mode, which calls onDestroyActionMode.
        new DispatchingClickListener(mode, 1).onClick(null);
        assertTrue(ended[0]);

        Toolbar toolbar = new Toolbar(activity);
        MenuItem search = toolbar.getMenu().add("Search").setActionView(new View(activity));
        // The collapse flag lets the action view expand inside the toolbar, giving the toolbar an
        // expanded view to close.
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        search.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        // With index 2 and a toolbar, a click collapses the expanded action view.
        new DispatchingClickListener(toolbar, 2).onClick(null);
        assertFalse(toolbar.hasExpandedActionView());
    }

    @Test
    public void autocompleteCancelsOnlyWhileItTakesACancel() {
        AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class).setup().get();
        DispatchingClickListener cancel = new DispatchingClickListener(search, 3);
        // While search.c is false, the click does nothing and the activity keeps running.
        cancel.onClick(null);
        assertFalse(search.isFinishing());
        search.c = true;
        // Once c is true, the same click finishes the activity with RESULT_CANCELED.
        cancel.onClick(null);
        assertTrue(search.isFinishing());
        assertEquals(AppCompatActivity.RESULT_CANCELED, shadowOf(search).getResultCode());
    }
}
