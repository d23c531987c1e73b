// Stand-in for Firebase Realtime Database's WebSocketConnection: the executor its websocket events are handled on, and what they report.
package connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import websocket.SocketFailure;

public final class RealtimeChannel {
    public Executor executor;
    public final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    public void onOpen() {
    }

    public void onMessage(String message) {
        messages.add(message);
    }

    public void onClosed(SocketFailure failure) {
    }
}
