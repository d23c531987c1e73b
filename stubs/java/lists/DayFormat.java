// Stand-in for kotlin-stdlib's listOf(element).
package lists;

import java.util.Collections;
import java.util.List;

public final class DayFormat {
    private DayFormat() {
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }
}
