// Stand-in for a kotlin-reflect holder of lazily computed members.
package impl;

import kotlin.Lazy;

public interface LazyMembers {
    Lazy<?> getMembers();
}
