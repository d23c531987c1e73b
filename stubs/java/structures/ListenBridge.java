// Stand-in for an R8-merged class; kind 3 is Firebase Realtime Database's server ListenProvider, which would pass a sync tree's listens to the connection.
package structures;

public final class ListenBridge {
    public ListenBridge(int kind) {
    }
}
