// Stand-in for Play services measurement's config reader: flag values set for a package, which take the place of the defaults.
package measurement;

import java.util.HashMap;
import java.util.Map;

public final class EngineBridge {
    /** Flag values by package name (null for every package), then by flag name. */
    public final Map<String, Map<String, String>> values = new HashMap<>();

    public synchronized String get(String packageName, String flagName) {
        Map<String, String> forPackage = values.get(packageName);
        return forPackage == null ? null : forPackage.get(flagName);
    }
}
