// Stand-in for a kotlin-reflect package part: the index of the classes it declares, by ClassId.
package packages;

import java.util.LinkedHashMap;

public interface PackageClasses {
    Index getIndex();

    interface Index {
        LinkedHashMap<Object, Object> getClasses();
    }
}
