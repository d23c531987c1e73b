// Stand-in for kotlin-reflect's DeserializedMemberScope: its declared names, extra names and functions by name.
package deserialized;

import java.util.Map;
import java.util.Set;

public interface DeserializedScope {
    Set<Object> declaredNames();

    Set<Object> extraNames();

    Impl getImpl();

    interface Impl {
        Map<Object, Object> getByName();
    }
}
