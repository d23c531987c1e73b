// Stand-in for kotlin-reflect's JvmPrimitiveType: each primitive's JVM descriptor, by its Kotlin primitive type.
package jvmprimitives;

import java.util.EnumMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public enum JvmPrimitiveType {
    BOOLEAN(PrimitiveType.BOOLEAN, "Z"),
    CHAR(PrimitiveType.CHAR, "C"),
    BYTE(PrimitiveType.BYTE, "B"),
    SHORT(PrimitiveType.SHORT, "S"),
    INT(PrimitiveType.INT, "I"),
    FLOAT(PrimitiveType.FLOAT, "F"),
    LONG(PrimitiveType.LONG, "J"),
    DOUBLE(PrimitiveType.DOUBLE, "D");

    public static final Map<PrimitiveType, JvmPrimitiveType> byPrimitiveType = new EnumMap<>(PrimitiveType.class);

    static {
        for (JvmPrimitiveType type : values()) {
            byPrimitiveType.put(type.primitiveType, type);
        }
    }

    public final PrimitiveType primitiveType;
    public final String descriptor;

    JvmPrimitiveType(PrimitiveType primitiveType, String descriptor) {
        this.primitiveType = primitiveType;
        this.descriptor = descriptor;
    }

    /** The generated not-null check's failure for argument or result number i. */
    public static void reportNull(int i) {
        // This always throws IllegalStateException with the return message, while the library's
        // check throws IllegalArgumentException naming the parameter when an argument is null.
        throw new IllegalStateException("@NotNull method must not return null (" + i + ")");
    }
}
