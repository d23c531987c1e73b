// Stand-in for kotlin-reflect's Class.classId; the served class computes it.
package classids;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ClassIds {
    private ClassIds() {
    }

    public static ClassId classIdOf(Class<?> type) {
        return ReflectClassUtilKt.getClassId(type);
    }
}
