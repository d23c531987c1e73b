// Stand-in for kotlin-stdlib's Array.asList.
package collections;

import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
