// Stand-in for kotlin-reflect's header reader string-array collectors: selector 0 collects d1, selector 1 collects d2.
package header;

import java.util.ArrayList;
import java.util.List;

import authui.AuthHelper;

import metadata.ArrayValueVisitor;
import metadata.TypeMapper;

public final class ArrayCollector implements ArrayValueVisitor {
    public final TypeMapper owner;
    public final int selector;

    private final List<String> strings = new ArrayList<>();

    public ArrayCollector(TypeMapper owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void visit(Object value) {
        if (value instanceof String) {
            strings.add((String) value);
        }
    }

    /** Stores the strings in the owner's builder: d1 as data, d2 as strings. */
    @Override
    public void visitEnd() {
        MetadataBuilder builder = (MetadataBuilder) ((AuthHelper) owner).data;
        String[] array = strings.toArray(new String[0]);
        if (selector == 0) {
            builder.data = array;
        } else {
            builder.strings = array;
        }
    }
}
