// Stand-in for Play services' GoogleApiManager per-API connection: the API client it drives, and the calls that wait for it to connect.
package com.google.android.gms.common.api.internal;

import java.util.ArrayDeque;
import java.util.Queue;

public final class f0_2 {
    /** Api.Client: the connection to one Play services API. */
    public interface Client {
        void disconnect(String reason);
    }

    public final Client b;
    public final Queue<Runnable> pending = new ArrayDeque<>();
    public boolean connected;

    public f0_2(Client b) {
        this.b = b;
    }

    /** The client connected: the waiting calls run, in order. */
    public void c() {
        connected = true;
        Runnable call;
        while ((call = pending.poll()) != null) {
            call.run();
        }
    }
}
