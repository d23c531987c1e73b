// Stand-in for Tubesock's WebSocketException: a websocket that failed to connect or broke.
package websocket;

public class SocketFailure extends RuntimeException {
    public SocketFailure(String message) {
        super(message);
    }

    public SocketFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
