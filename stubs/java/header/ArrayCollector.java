// Stand-in for kotlin-reflect's header reader string-array collectors: selector 0 collects d1, selector 1 collects d2.
package header;

import metadata.ArrayValueVisitor;
import metadata.TypeMapper;

public final class ArrayCollector implements ArrayValueVisitor {
    public final TypeMapper owner;
    public final int selector;

    public ArrayCollector(TypeMapper owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }
}
