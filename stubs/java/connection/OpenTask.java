// Stand-in for an R8-merged Runnable; kind 0 is Firebase Realtime Database's websocket "opened" event, handled on the channel's executor.
package connection;

import callbacks.CallbackBridge;

public final class OpenTask implements Runnable {
    public final CallbackBridge handler;
    public final int kind;

    public OpenTask(CallbackBridge handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((RealtimeChannel) handler.owner).onOpen();
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
