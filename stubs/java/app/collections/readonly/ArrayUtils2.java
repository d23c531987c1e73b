// Stand-in for kotlin-stdlib's collection extensions (last, plus, joinToString, contains, zip, single, toSet) as the minifier called them.
package app.collections.readonly;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static List plus(Collection collection, Object element) {
        ArrayList result = new ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    /** joinToString with its defaults (", ", no prefix or postfix) for each null argument. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        // Ignores the defaults mask, using a default wherever an argument is null, and fixes limit
        // at -1 and truncated at "..."; kotlin-stdlib's joinToString$default picks its defaults by
        // the mask bits.
        return CollectionsKt.joinToString(iterable, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static List<Pair<Object, Object>> zip(Iterable first, Iterable second) {
        return CollectionsKt.zip(first, second);
    }

    public static Object single(List list) {
        return CollectionsKt.single(list);
    }

    public static Object singleOrNull(Iterable iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
