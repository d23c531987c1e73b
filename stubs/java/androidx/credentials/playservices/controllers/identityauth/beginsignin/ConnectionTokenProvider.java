// Stand-in for an R8-merged class; kind 4 is Firebase Realtime Database's connection token provider: a token source and the executor its answers come back on.
package androidx.credentials.playservices.controllers.identityauth.beginsignin;

public final class ConnectionTokenProvider {
    public ConnectionTokenProvider(int kind, Object source, Object executor) {
    }
}
