/*
 * Binds and unbinds Android services for the whole process through one shared instance, and keeps
 * track of the connections it binds. bindServiceInternal refuses targets in a stopped package. It
 * records each connection that is not a zzs, binds through the Context, and removes the record
 * again if binding returns false or throws. unbindService unbinds through the recorded entry,
 * drops it, and ignores the platform's unbind exceptions. Recording happens before the platform
 * call, so unbindService can find the connection as soon as binding starts.
 */
package app.connection;

import app.net.RemoteDataLoaderHolder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzs;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {

    /**
     * Each connection is stored as both key and value, so an entry always maps a connection to
     * itself.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;
    /**
     * Double-checked locking: the volatile field makes the instance built under the lock visible
     * to other threads.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        // The caller name is the Context's class name, used only in the duplicate-binding warning.
        // A null executor means the three-argument bindService is always used.
        return bindServiceInternal(context, context.getClass().getName(), intent, connection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        // zzs connections and untracked ones are unbound directly. Platform unbind failures are
        // ignored, so a repeated unbind does not throw.
        if (connection instanceof zzs || !this.connections.containsKey(connection)) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
            } catch (IllegalStateException e) {
            } catch (NoSuchElementException e) {
            }
        } else {
            try {
                ServiceConnection tracked = this.connections.get(connection);

                try {
                    context.unbindService(tracked);
                } catch (IllegalArgumentException e) {
                } catch (IllegalStateException e) {
                } catch (NoSuchElementException e) {
                }
            } finally {
                // In finally, so the record is dropped even if unbindService throws something
                // other than the three exceptions that are swallowed.
                this.connections.remove(connection);
            }

        }
    }

    public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection connection,
                                             int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();

            try {
                // refuse to bind into a package that is in the stopped state
                int appFlags = RemoteDataLoaderHolder.getInstance(context).getAppInfo(0, packageName).flags;
                if ((appFlags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        boolean bound;
        // zzs connections are bound without being recorded, which is why unbindService sends them
        // straight to the platform.
        if (!(connection instanceof zzs)) {
            // putIfAbsent leaves an existing entry in place, so a repeated bind with the same
            // connection keeps a single record.
            ServiceConnection existing = this.connections.putIfAbsent(connection, connection);
            if (existing != null && connection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, callerName, intent.getAction()));
            }
            try {
                // The executor overload is used only on API 29 or later with a non-null executor,
                // and the plain overload otherwise.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, connection);
                } else {
                    bound = context.bindService(intent, connection, flags);
                }
            } catch (Throwable e) {
                // The two-argument remove deletes the entry only while it still maps to this
                // connection. A throwing bind therefore leaves no record before the exception is
                // rethrown.
                this.connections.remove(connection, connection);
                throw e;
            }
            if (!bound) {
                // A false result also removes the record, even one that an earlier successful bind
                // had created.
                this.connections.remove(connection, connection);
                return false;
            }
        } else {
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bound = context.bindService(intent, flags, executor, connection);
            } else {
                bound = context.bindService(intent, connection, flags);
            }
        }
        return bound;
    }

}
