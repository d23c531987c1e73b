// Stand-in for kotlin-stdlib's collection extensions plus, addAll, toList (snapshot, materialize) as the minifier called them.
package app.collections.readonly;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List plus(Collection first, Collection second) {
        return CollectionsKt.plus(first, (Iterable) second);
    }

    public static boolean addAll(Collection destination, Iterable elements) {
        return CollectionsKt.addAll(destination, elements);
    }

    public static List snapshot(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    public static List materialize(Iterable elements) {
        return new ArrayList(CollectionsKt.toList(elements));
    }
}
