// Stand-in for an R8-merged callback class: as Firebase Realtime Database's websocket event handler (owner: the RealtimeChannel) it hands socket events to the channel's executor; kind 22 is a repo write's completion (owner: repo, subject: the write).
package callbacks;

import connection.RealtimeChannel;
import websocket.SocketFailure;

public final class CallbackBridge {
    public final Object owner;

    public CallbackBridge(Object owner, Object subject, int kind, boolean unused) {
        this.owner = owner;
    }

    public void onMessage(String message) {
        RealtimeChannel channel = (RealtimeChannel) owner;
        channel.executor.execute(() -> channel.onMessage(message));
    }

    public void onClose() {
        RealtimeChannel channel = (RealtimeChannel) owner;
        channel.executor.execute(() -> channel.onClosed(null));
    }

    public void onError(SocketFailure failure) {
        RealtimeChannel channel = (RealtimeChannel) owner;
        channel.executor.execute(() -> channel.onClosed(failure));
    }
}
