// Stand-in for Bouncy Castle's WOTSPlus state as the XMSS L-tree reads it: its parameters, public seed and keyed hash functions.
package signing;

public final class WotsPlus {
    public final Object params;
    public final Object seed;
    public final Object hasher;

    public WotsPlus(Object params, Object seed, Object hasher) {
        this.params = params;
        this.seed = seed;
        this.hasher = hasher;
    }
}
