// Stand-in for kotlin-reflect's TypeMappingConfiguration write hook: told each type and what it mapped to.
package functions;

import jvmtype.TypeMappingMode;
import types.KotlinType;

public interface GenericTypeWriter {
    void write(KotlinType type, Object mapped, TypeMappingMode mode);
}
