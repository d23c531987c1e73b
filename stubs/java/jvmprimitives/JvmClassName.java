// Stand-in for kotlin-reflect's JvmClassName: a class's JVM internal name; the served class computes it.
package jvmprimitives;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class JvmClassName {
    private final String internalName;

    private JvmClassName(String internalName) {
        this.internalName = internalName;
    }

    public static JvmClassName byClassId(ClassId classId) {
        return new JvmClassName(kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName.internalNameByClassId(classId));
    }

    public String internalName() {
        return internalName;
    }
}
