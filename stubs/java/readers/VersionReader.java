// Stand-in for kotlin-reflect's BuiltInsBinaryVersion.readFrom: the version header at the start of a .kotlin_builtins stream; the served class reads it.
package readers;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;

import builtins.BuiltinsProtoVersion;

public final class VersionReader {
    private VersionReader() {
    }

    public static BuiltinsProtoVersion readFrom(InputStream stream) {
        return new BuiltinsProtoVersion(BuiltInsBinaryVersion.Companion.readFrom(stream).toArray());
    }
}
