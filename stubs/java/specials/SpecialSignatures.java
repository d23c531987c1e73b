// Stand-in for kotlin-reflect's special built-in property tables: their short names, and their signatures as DescriptorNames.signatureOf writes them.
package specials;

import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import builtins.BuiltinNameSets;

public final class SpecialSignatures {
    public static final LinkedHashSet<Object> names = new LinkedHashSet<>();
    public static final LinkedHashSet<String> signatures = new LinkedHashSet<>();

    static {
        for (FqName name : BuiltinNameSets.names) {
            names.add(name.shortName());
            signatures.add(name.asString() + "/0");
        }
    }

    private SpecialSignatures() {
    }
}
