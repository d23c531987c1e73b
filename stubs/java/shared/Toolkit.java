// Stand-in for an R8-merged class: kind 10 is Firebase Realtime Database's Tree (name, parent, root entry); other kinds are its LogWrapper (logger, component); the statics are Tubesock's handshake checks.
package shared;

import android.util.Log;

import java.util.HashMap;

import compat.LogSink;
import websocket.SocketFailure;

public final class Toolkit {
    public final Object first;
    public final Object second;

    /**
     * The third argument and kind are dropped, so unlike Firebase's Tree, a kind-10 Toolkit keeps
     * no root entry.
     */
    public Toolkit(Object first, Object second, Object third, int kind, boolean unused) {
        this.first = first;
        this.second = second;
    }

    /** Log wrapper: whether debug messages of the component are written. */
    public boolean isDebugEnabled() {
        return first != null && ((LogSink) first).isLoggable(String.valueOf(second), Log.DEBUG);
    }

    /** Log wrapper: writes a debug message of the component, with the error if there is one. */
    public void debug(Throwable error, String message) {
        // This writes without checking isDebugEnabled, unlike Firebase's LogWrapper, which writes
        // nothing when debug logging is off.
        if (error != null) {
            message = message + "\n" + Log.getStackTraceString(error);
        }
        ((LogSink) first).log(Log.DEBUG, String.valueOf(second), message);
    }

    /** The server's status line must say 101 Switching Protocols. */
    public static void verifyStatusLine(String statusLine) {
        int statusCode = Integer.parseInt(statusLine.substring(9, 12));
        if (statusCode == 407) {
            throw new SocketFailure("connection failed: proxy authentication not supported");
        } else if (statusCode == 404) {
            throw new SocketFailure("connection failed: 404 not found");
        } else if (statusCode != 101) {
            throw new SocketFailure("connection failed: unknown status code " + statusCode);
        }
    }

    /** The server must agree to upgrade the connection to a websocket (headers lower-cased). */
    public static void verifyHeaders(HashMap<String, String> headers) {
        if (!"websocket".equals(headers.get("upgrade"))) {
            throw new SocketFailure("connection failed: missing header field in server handshake: Upgrade");
        } else if (!"upgrade".equals(headers.get("connection"))) {
            throw new SocketFailure("connection failed: missing header field in server handshake: Connection");
        }
    }
}
