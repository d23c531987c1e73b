// Stand-in for DataStore's SingleProcessDataStore companion: the files in use and the lock that guards them.
package filestore;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ActiveFiles {
    public static final Object lock = new Object();
    public static final Set<String> paths = new LinkedHashSet<>();

    private ActiveFiles() {
    }
}
