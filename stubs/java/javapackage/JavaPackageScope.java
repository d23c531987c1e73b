// Stand-in for kotlin-reflect's JvmPackageScope: a Java package, its binary parts and its resolver context.
package javapackage;

import java.util.Map;

public interface JavaPackageScope {
    JavaPackage getJavaPackage();

    Context getContext();

    interface JavaPackage {
        Map<Object, Object> getBinaryParts();
    }

    interface Context {
        Object getComponents();
    }
}
