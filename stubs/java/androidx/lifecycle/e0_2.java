// Stand-in for a library builder that collects values in its map `a`, which AuthHelper kind 7 copies into an unmodifiable map.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public final class e0_2 {
    public final Map a = new HashMap();
}
