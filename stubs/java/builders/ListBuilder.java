// Stand-in for kotlin-stdlib's ListBuilder behind buildList: a list filled, then frozen by ExtensionLoader.build.
package builders;

import java.util.ArrayList;

public final class ListBuilder extends ArrayList<Object> {
    public ListBuilder(int capacity) {
        super(capacity);
    }
}
