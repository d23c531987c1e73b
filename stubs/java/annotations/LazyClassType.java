// Stand-in for a kotlin-reflect lazy class type: the module it is looked up in and the class's id.
package annotations;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface LazyClassType {
    Module getModule();

    ClassId getClassId();

    interface Module {
        Found findClass(ClassId classId);
    }

    interface Found {
        Object defaultType();
    }
}
