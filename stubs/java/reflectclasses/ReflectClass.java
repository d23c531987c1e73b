// Stand-in for kotlin-reflect's ReflectKotlinClass: a loaded class with its Kotlin header.
package reflectclasses;

import classheaders.ClassHeader;

public final class ReflectClass {
    public final Class<?> klass;
    public final ClassHeader classHeader;

    public ReflectClass(Class<?> klass, ClassHeader classHeader) {
        this.klass = klass;
        this.classHeader = classHeader;
    }
}
