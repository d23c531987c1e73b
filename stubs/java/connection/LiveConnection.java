// Stand-in for Firebase Realtime Database's PersistentConnection: the writes sent to the database and not yet answered, the tokens they go with, and the idle check that drops the connection.
package connection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.TaskDispatcher;

import callbacks.CallbackBridge;
import components.ConnectionSettings;
import host.HostAddress;
import repo.DataRepo;

public final class LiveConnection {
    /** A write waiting for the server's answer. */
    public static final class OutstandingPut {
        OutstandingPut(String action, List<String> path, Object data, String hash, CallbackBridge onComplete) {
        }
    }

    public final ConnectionSettings settings;
    public final Map<Long, OutstandingPut> outstandingPuts = new LinkedHashMap<>();
    public final List<String> interruptReasons = new ArrayList<>();
    public ScheduledFuture<?> idleTimer;
    public long lastWriteTime;
    private long nextRequestNumber;

    public LiveConnection(ConnectionSettings settings, HostAddress host, DataRepo delegate) {
        this.settings = settings;
    }

    public void initialize() {
        lastWriteTime = System.currentTimeMillis();
        scheduleIdleCheck();
    }

    public synchronized void put(String action, List<String> path, Object data, String hash, CallbackBridge onComplete) {
        // Only records the write: nothing is sent and no entry is ever removed, unlike Firebase
        // Realtime Database, which drops a write once the server answers it.
        outstandingPuts.put(nextRequestNumber++, new OutstandingPut(action, path, data, hash, onComplete));
        lastWriteTime = System.currentTimeMillis();
    }

    public synchronized boolean isIdle() {
        return outstandingPuts.isEmpty();
    }

    public synchronized void interrupt(String reason) {
        // Only records the reason, unlike Firebase Realtime Database, which also closes the
        // connection here.
        interruptReasons.add(reason);
    }

    /** Arms the idle check (TaskDispatcher task 1) for one minute from now, if nothing is waiting. */
    public synchronized void scheduleIdleCheck() {
        if (isIdle()) {
            if (idleTimer != null) {
                idleTimer.cancel(false);
            }
            idleTimer = settings.executor.schedule(new TaskDispatcher(this, 1), 60000L, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void shutdown() {
        interrupt("shutdown");
        if (idleTimer != null) {
            idleTimer.cancel(false);
            idleTimer = null;
        }
    }
}
