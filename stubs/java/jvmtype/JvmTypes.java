// Stand-in for kotlin-reflect's JvmTypeFactoryImpl: JVM types to and from their descriptors.
package jvmtype;

public final class JvmTypes {
    public static final JvmTypes instance = new JvmTypes();
    private static final JvmType.Primitive[] PRIMITIVES = {JvmType.BOOLEAN, JvmType.CHAR, JvmType.BYTE, JvmType.SHORT, JvmType.INT,
            JvmType.FLOAT, JvmType.LONG, JvmType.DOUBLE};

    private JvmTypes() {
    }

    public static JvmType fromDescriptor(String descriptor) {
        char first = descriptor.charAt(0);
        if (first == '[') {
            return new JvmType.Array(fromDescriptor(descriptor.substring(1)));
        }
        if (first == 'L' && descriptor.endsWith(";")) {
            return new ObjectJvmType(descriptor.substring(1, descriptor.length() - 1));
        }
        for (JvmType.Primitive primitive : PRIMITIVES) {
            if (descriptor.length() == 1 && primitive.descriptor == first) {
                return primitive;
            }
        }
        // Anything else, "V" included, becomes an object type named by the whole string, while
        // kotlin-reflect makes "V" a void primitive.
        return new ObjectJvmType(descriptor);
    }

    public static String toDescriptor(JvmType type) {
        if (type instanceof JvmType.Primitive) {
            return String.valueOf(((JvmType.Primitive) type).descriptor);
        }
        if (type instanceof JvmType.Array) {
            return "[" + toDescriptor(((JvmType.Array) type).elementType);
        }
        return "L" + ((ObjectJvmType) type).internalName + ";";
    }
}
