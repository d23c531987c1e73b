// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor: the header fields read from a class's Kotlin metadata.
package header;

import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public class MetadataBuilder {
    /** Whether the pre-1.0 kind annotations are skipped. */
    public static boolean ignoreOldMetadata;
    /** The pre-1.0 kind annotations, by class. */
    public static final Map<ClassId, HeaderKind> kindsById = new HashMap<>();

    static {
        kindsById.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinClass")), HeaderKind.CLASS);
        kindsById.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinFileFacade")), HeaderKind.FILE_FACADE);
        kindsById.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinMultifileClass")), HeaderKind.MULTIFILE_CLASS);
        kindsById.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinMultifileClassPart")), HeaderKind.MULTIFILE_CLASS_PART);
        kindsById.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinSyntheticClass")), HeaderKind.SYNTHETIC_CLASS);
    }

    public HeaderKind kind;
    public int[] version;
    public String extraString;
    public int extraInt;
    /** d1, the metadata proper. */
    public String[] data;
    /** d2, its strings. */
    public String[] strings;
    /** d1 kept aside when the version is not compatible. */
    public String[] incompatibleData;
    /** The serialized IR, when present. */
    public String[] irData;
}
