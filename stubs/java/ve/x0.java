// Stand-in for Bouncy Castle's DERSequence: an ordered ASN.1 SEQUENCE of the vector's elements; `c` caches its encoded length (-1: not yet known).
package ve;

public final class x0 {
    public int c;

    public x0(e_2 vector, int kind) {
    }
}
