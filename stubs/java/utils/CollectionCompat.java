// Stand-in for kotlin-reflect's compact() on a list it built: the same rules as ArrayCompat.
package utils;

import java.util.List;

import arrays.ArrayCompat;

public final class CollectionCompat {
    private CollectionCompat() {
    }

    public static List compact(List list) {
        return ArrayCompat.trimToList(list);
    }
}
