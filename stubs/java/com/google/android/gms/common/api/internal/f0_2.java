// Stand-in for Play services' GoogleApiManager per-API connection: the API client it drives, and the calls that wait for it to connect.
package com.google.android.gms.common.api.internal;

import java.util.ArrayDeque;
import java.util.Queue;

public final class f0_2 {
    /** Api.Client: the connection to one Play services API. */
    public interface Client {
        void disconnect(String reason);
    }

    public Client b;
    public final Queue<Runnable> pending = new ArrayDeque<>();

    /** The client connected: the waiting calls run, in order. */
    public void c() {
        Runnable call;
        while ((call = pending.poll()) != null) {
            call.run();
        }
    }
}
