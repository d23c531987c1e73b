// Stand-in for kotlin-reflect's boxTypeIfNeeded: a primitive JVM type becomes its wrapper class when boxing is asked for.
package boxing;

import jvmtype.JvmType;
import jvmtype.ObjectJvmType;

public final class TypeBoxing {
    private TypeBoxing() {
    }

    public static Object boxIfNeeded(Object type, boolean box) {
        if (box && type instanceof JvmType.Primitive) {
            return new ObjectJvmType(((JvmType.Primitive) type).wrapperInternalName);
        }
        return type;
    }
}
