// Stand-in for kotlin-reflect's compact(): the list itself, trimmed, or an empty or one-element list.
package arrays;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArrayCompat {
    private ArrayCompat() {
    }

    public static List trimToList(List list) {
        if (list.isEmpty()) {
            return Collections.emptyList();
        }
        if (list.size() == 1) {
            return Collections.singletonList(list.get(0));
        }
        if (list instanceof ArrayList) {
            ((ArrayList) list).trimToSize();
        }
        return list;
    }
}
