// Stand-in for Bouncy Castle's WOTSPlusPublicKeyParameters: the public key's chain ends (values, one row per chain).
package seeds;

public final class Seeds {
    public final Object values;

    public Seeds(byte[][] values) {
        this.values = values;
    }
}
