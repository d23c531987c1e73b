// Stand-in for kotlin-reflect's StandardNames: the name of KClass.
package builtins;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class StandardNames {
    public static final FqName kClass = new FqName("kotlin.reflect.KClass");

    private StandardNames() {
    }
}
