// Stand-in for kotlin-reflect's ClassDeserializer.BLACK_LIST: classes never deserialized from metadata (kotlin.Cloneable).
package deserialization;

import java.util.Collections;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class DeserializedClasses {
    public static final Set<ClassId> excluded = Collections.singleton(ClassId.topLevel(new FqName("kotlin.Cloneable")));

    private DeserializedClasses() {
    }
}
