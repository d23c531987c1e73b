// Stand-in for kotlin-reflect's mapType entry with the JVM type factory: the mapping itself is ParcelReader.mapKotlinType.
package typemapping;

import app.net.ParcelReader;
import jvmtype.TypeMappingMode;
import typeconfig.NoOpTypeWriter;
import types.KotlinType;

public final class TypeMapper {
    private TypeMapper() {
    }

    public static Object map(KotlinType type, TypeMappingMode mode, Object factory) {
        // The factory is ignored; the mapping never uses it.
        return ParcelReader.mapKotlinType(type, mode, NoOpTypeWriter.INSTANCE);
    }
}
