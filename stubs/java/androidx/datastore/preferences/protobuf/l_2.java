// Stand-in for Bouncy Castle's WOTSPlusParameters (merged under this name): n, the hash length in bytes (a), and len, the chain count (c).
package androidx.datastore.preferences.protobuf;

public final class l_2 {
    public final int a;
    public final int c;

    public l_2(int a, int c) {
        this.a = a;
        this.c = c;
    }
}
