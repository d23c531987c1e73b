/*
 * Drives the process-wide ConnectionTracker against Robolectric's application shadow, which
 * records the connections passed to bind and unbind. Each test checks both the tracker's
 * connections map and that shadow, so a binding the tracker refuses on its own can be told apart
 * from one the context refused or failed. Because the tracker is a single shared instance, each
 * test uses fresh connection objects so that entries left by other tests cannot affect the checks.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.google.android.gms.common.internal.zzs;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.RemoteDataLoaderHolder;

/** L10: ConnectionTracker binds services and keeps the connections it bound until they are unbound. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    private Application app;
    /**
     * A single instance shared by every test, so its connections map lives across tests.
     */
    private final ConnectionTracker tracker = ConnectionTracker.getInstance();

    private static class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /** A GmsClientSupervisor connection: bound without being tracked. */
    private static class SupervisorConnection extends Connection implements zzs {
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The holder keeps the first context it is given, and each test has a new application.
        RemoteDataLoaderHolder.INSTANCE.instance = null;
    }

    /**
     * Builds an explicit intent naming the SyncService component of the given package.
     */
    private static Intent service(String packageName) {
        return new Intent().setComponent(new ComponentName(packageName, packageName + ".SyncService"));
    }

    @Test
    public void bindsAServiceAndUnbindsIt() {
        Connection connection = new Connection();
        assertTrue(tracker.bindService(app, service("com.example.sync"), connection, Context.BIND_AUTO_CREATE));
        assertTrue(tracker.connections.containsKey(connection));
        // The shadow shows the tracker passed this very connection on to the context.
        assertEquals(Collections.singletonList(connection), shadowOf(app).getBoundServiceConnections());

        tracker.unbindService(app, connection);
        assertFalse(tracker.connections.containsKey(connection));
        assertEquals(Collections.singletonList(connection), shadowOf(app).getUnboundServiceConnections());
    }

    @Test
    public void aStoppedPackageIsRefused() {
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        // Installs a package flagged FLAG_STOPPED so the tracker can see it is stopped before
        // binding.
        shadowOf(app.getPackageManager()).installPackage(stopped);

        Connection connection = new Connection();
        assertFalse(tracker.bindService(app, service("com.example.stopped"), connection, Context.BIND_AUTO_CREATE));
        assertFalse(tracker.connections.containsKey(connection));
        // The context is never asked to bind, so the refusal comes from the tracker itself.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void aRefusedOrFailedBindLeavesNoEntry() {
        // The shadow now makes the context's bindService return false for this component.
        shadowOf(app).declareComponentUnbindable(service("com.example.gone").getComponent());
        Connection refused = new Connection();
        assertFalse(tracker.bindService(app, service("com.example.gone"), refused, Context.BIND_AUTO_CREATE));
        assertFalse(tracker.connections.containsKey(refused));

        shadowOf(app).setThrowInBindService(new SecurityException("not allowed"));
        Connection failed = new Connection();
        // The context throws during the bind, and the exception propagates to the caller instead
        // of being turned into false.
        assertThrows(SecurityException.class, () -> tracker.bindService(app, service("com.example.sync"), failed, Context.BIND_AUTO_CREATE));
        // Even after a thrown bind, the tracker holds no entry for the connection.
        assertFalse(tracker.connections.containsKey(failed));
    }

    @Test
    public void supervisorConnectionsAreNotTrackedAndUnbindFailuresAreIgnored() {
        SupervisorConnection supervisor = new SupervisorConnection();
        assertTrue(tracker.bindService(app, service("com.example.sync"), supervisor, Context.BIND_AUTO_CREATE));
        // The bind succeeds, yet a connection implementing zzs gets no entry.
        assertFalse(tracker.connections.containsKey(supervisor));

        Connection connection = new Connection();
        tracker.bindService(app, service("com.example.sync"), connection, Context.BIND_AUTO_CREATE);
        // From here on the context throws IllegalArgumentException on every unbind.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        tracker.unbindService(app, connection);
        tracker.unbindService(app, supervisor);
        // The failed unbind is swallowed and the entry is still removed.
        assertFalse(tracker.connections.containsKey(connection));
    }
}
