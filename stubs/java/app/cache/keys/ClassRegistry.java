// Stand-in for kotlin-reflect's SpecialNames as ParcelReader reads it: its "no name provided" name.
package app.cache.keys;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.SpecialNames;

public final class ClassRegistry {
    public static final Name noNameProvided = SpecialNames.NO_NAME_PROVIDED;

    private ClassRegistry() {
    }
}
