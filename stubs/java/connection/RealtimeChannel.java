// Stand-in for Firebase Realtime Database's WebSocketConnection: the executor its websocket events are handled on, and what they report.
package connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import websocket.SocketFailure;

public final class RealtimeChannel {
    public final Executor executor;
    public final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean open;
    public volatile boolean closed;
    public volatile SocketFailure failure;

    public RealtimeChannel(Executor executor) {
        this.executor = executor;
    }

    public void onOpen() {
        open = true;
    }

    public void onMessage(String message) {
        messages.add(message);
    }

    public void onClosed(SocketFailure failure) {
        this.failure = failure;
        open = false;
        closed = true;
    }
}
