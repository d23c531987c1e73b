// Stand-in for kotlin-reflect's JvmTypeFactoryImpl, the factory mapType builds JVM types with (jvmtype.JvmTypes).
package typesystem;

import jvmtype.JvmTypes;

public final class TypeFactory {
    public static final JvmTypes instance = JvmTypes.instance;

    private TypeFactory() {
    }
}
