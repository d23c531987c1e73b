// Stand-in for Bouncy Castle's DERSet: an ASN.1 SET, here of one element; `d` caches its encoded length (-1: not yet known).
package ve;

import java.util.Collections;
import java.util.List;

public final class y0 {
    public final List<Object> elements;
    public int d;

    public y0(Object element, int kind) {
        this.elements = Collections.singletonList(element);
    }
}
