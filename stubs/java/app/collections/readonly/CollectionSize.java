// Stand-in for kotlin-stdlib's collectionSizeOrDefault(10): the size of a collection, else 10.
package app.collections.readonly;

import java.util.Collection;

public final class CollectionSize {
    private CollectionSize() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
