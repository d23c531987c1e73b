// Stand-in for an R8-merged class g_2; kind 4 is Firebase Realtime Database's connection token provider: a token source and the executor its answers come back on.
package androidx.credentials.playservices.controllers.identityauth.beginsignin;

public final class g_2 {
    public final int kind;
    /** A tokens.TokenSource. */
    public final Object source;
    /** A util.LoopExecutor. */
    public final Object executor;

    public g_2(int kind, Object source, Object executor) {
        this.kind = kind;
        this.source = source;
        this.executor = executor;
    }
}
