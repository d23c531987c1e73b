// Stand-in for kotlin-stdlib's buildList end (build) and listOf(one element) (wrap).
package extensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExtensionLoader {
    private ExtensionLoader() {
    }

    public static List build(List builder) {
        return Collections.unmodifiableList(new ArrayList(builder));
    }

    public static List wrap(Object element) {
        return Collections.singletonList(element);
    }
}
