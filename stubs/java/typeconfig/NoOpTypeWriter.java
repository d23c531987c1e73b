// Stand-in for kotlin-reflect's default TypeMappingConfiguration: records nothing.
package typeconfig;

import functions.GenericTypeWriter;
import jvmtype.TypeMappingMode;
import types.KotlinType;

public final class NoOpTypeWriter implements GenericTypeWriter {
    public static final NoOpTypeWriter INSTANCE = new NoOpTypeWriter();

    private NoOpTypeWriter() {
    }

    @Override
    public void write(KotlinType type, Object mapped, TypeMappingMode mode) {
    }
}
