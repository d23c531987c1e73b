// Stand-in for kotlin-reflect's Annotations.EMPTY.
package annotations;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyAnnotations implements Annotations {
    public static final EmptyAnnotations INSTANCE = new EmptyAnnotations();

    private EmptyAnnotations() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }
}
