// Stand-in for kotlin-reflect's BuiltInsPackageFragmentImpl: a built-ins package with its proto and format version.
package builtinpackages;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import builtins.BuiltinsProtoVersion;
import descriptors.ModuleNode;
import proto.BuiltinsProto;
import storage.ModuleContext;

public final class BuiltinsPackageFragment {
    public final BuiltinsProto proto;
    public final BuiltinsProtoVersion version;

    public BuiltinsPackageFragment(ClassId name, ModuleContext storageManager, ModuleNode module, BuiltinsProto proto, BuiltinsProtoVersion version) {
        // Name, storage manager and module are dropped here, while kotlin-reflect's fragment keeps
        // them.
        this.proto = proto;
        this.version = version;
    }
}
