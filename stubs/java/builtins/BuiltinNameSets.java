// Stand-in for kotlin-reflect's ClassicBuiltinSpecialProperties property names: the built-in properties whose JVM getter has another name.
package builtins;

import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class BuiltinNameSets {
    public static final LinkedHashSet<FqName> names = new LinkedHashSet<>();

    static {
        for (String name : new String[] {"kotlin.Enum.name", "kotlin.Enum.ordinal", "kotlin.collections.Collection.size",
                "kotlin.collections.Map.size", "kotlin.CharSequence.length", "kotlin.collections.Map.keys",
                "kotlin.collections.Map.values", "kotlin.collections.Map.entries"}) {
            names.add(new FqName(name));
        }
    }

    private BuiltinNameSets() {
    }
}
