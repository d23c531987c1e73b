// Stand-in for kotlin-reflect's BuiltInsBinaryVersion: a .kotlin_builtins format version; current is the served library's.
package builtins;

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

public final class BuiltinsProtoVersion extends BinaryVersion {
    public static final BuiltinsProtoVersion current = new BuiltinsProtoVersion(BuiltInsBinaryVersion.INSTANCE.toArray());

    public BuiltinsProtoVersion(int... numbers) {
        super(numbers);
    }
}
