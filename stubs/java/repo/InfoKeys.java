// Stand-in for Firebase Realtime Database's Constants: the keys of the .info values a repo reports.
package repo;

import snapshot.NodeKey;

public final class InfoKeys {
    public static final NodeKey AUTHENTICATED = new NodeKey("authenticated");
    public static final NodeKey CONNECTED = new NodeKey("connected");

    private InfoKeys() {
    }
}
