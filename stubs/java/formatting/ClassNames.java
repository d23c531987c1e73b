// Stand-in for the class-name lookup of the library whose kind-13 toString prints "class=": names computed once per class.
package formatting;

import java.util.HashMap;

public final class ClassNames {
    public static final HashMap<Class<?>, String> cache = new HashMap<>();

    private ClassNames() {
    }

    public static String nameOf(Class<?> type, boolean qualified) {
        if (!qualified) {
            return type.getSimpleName();
        }
        synchronized (cache) {
            String name = cache.get(type);
            if (name == null) {
                name = type.getName();
                cache.put(type, name);
            }
            return name;
        }
    }
}
