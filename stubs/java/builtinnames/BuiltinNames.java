// Stand-in for kotlin-reflect's StandardNames.FqNames: MutableCollection.
package builtinnames;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class BuiltinNames {
    public static final FqName mutableCollection = new FqName("kotlin.collections.MutableCollection");

    private BuiltinNames() {
    }
}
