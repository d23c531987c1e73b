// Stand-in for kotlin-reflect's toJavaClass: the loaded class of a class descriptor, or null.
package runtime;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import descriptorimpl.NamedDeclaration;
import descriptorutil.DescriptorUtilsKt;

public final class ClassLookup {
    private ClassLookup() {
    }

    public static Class<?> findClass(NamedDeclaration declaration) {
        // kotlin-reflect first uses the descriptor's source class and maps built-ins such as
        // kotlin.Any to Java classes; here those give null.
        ClassId id = DescriptorUtilsKt.classId(declaration);
        String packageName = id.getPackageFqName().asString();
        String name = (packageName.isEmpty() ? "" : packageName + ".") + id.getRelativeClassName().asString().replace('.', '$');
        try {
            return Class.forName(name, false, ClassLookup.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
