// Stand-in for Bouncy Castle's DERSequence: an ordered ASN.1 SEQUENCE of the vector's elements; `c` caches its encoded length (-1: not yet known).
package ve;

import java.util.ArrayList;
import java.util.List;

public final class x0 {
    public final List<Object> elements;
    public int c;

    public x0(e_2 vector, int kind) {
        this.elements = new ArrayList<>(vector.elements);
    }
}
