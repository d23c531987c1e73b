// Stand-in for an R8-merged class; kind 3 is Firebase Realtime Database's .info ListenProvider, which answers listens from the repo's own .info data.
package listen;

public final class InfoListener {
    public InfoListener(int kind) {
    }
}
