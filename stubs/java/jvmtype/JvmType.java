// Stand-in for kotlin-reflect's JvmType: a primitive, object or array type on the JVM.
package jvmtype;

import jvmprimitives.JvmPrimitiveType;

/**
 * Unlike kotlin-reflect's JvmType, this stub has no Object kind, so only primitives and arrays can
 * be made.
 */
public abstract class JvmType {
    public static final Primitive BOOLEAN = new Primitive('Z', "java/lang/Boolean");
    public static final Primitive CHAR = new Primitive('C', "java/lang/Character");
    public static final Primitive BYTE = new Primitive('B', "java/lang/Byte");
    public static final Primitive SHORT = new Primitive('S', "java/lang/Short");
    public static final Primitive INT = new Primitive('I', "java/lang/Integer");
    public static final Primitive FLOAT = new Primitive('F', "java/lang/Float");
    public static final Primitive LONG = new Primitive('J', "java/lang/Long");
    public static final Primitive DOUBLE = new Primitive('D', "java/lang/Double");

    public static final class Primitive extends JvmType {
        public final char descriptor;
        public final String wrapperInternalName;
        public final JvmPrimitiveType primitive;

        /**
         * Kotlin-reflect's Primitive takes its JvmPrimitiveType directly; this stub finds it by
         * descriptor letter instead, leaving null on no match.
         */
        Primitive(char descriptor, String wrapperInternalName) {
            this.descriptor = descriptor;
            this.wrapperInternalName = wrapperInternalName;
            JvmPrimitiveType found = null;
            for (JvmPrimitiveType type : JvmPrimitiveType.values()) {
                if (type.descriptor.charAt(0) == descriptor) {
                    found = type;
                }
            }
            this.primitive = found;
        }
    }

    public static final class Array extends JvmType {
        public final JvmType elementType;

        public Array(JvmType elementType) {
            this.elementType = elementType;
        }
    }
}
