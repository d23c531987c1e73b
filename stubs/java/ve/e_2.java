// Stand-in for Bouncy Castle's ASN1EncodableVector: the elements of a structure being built (`a` adds one).
package ve;

import java.util.ArrayList;

public final class e_2 {
    public final ArrayList<Object> elements;

    public e_2(int capacity) {
        this.elements = new ArrayList<>(capacity);
    }

    public void a(Object element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        elements.add(element);
    }
}
