// Stand-in for kotlin-reflect's BuiltInsProtoBuf.registerAllExtensions; the served class registers them.
package builtins;

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf;

import protobuf.ExtensionRegistry;

public final class BuiltinsExtensions {
    private BuiltinsExtensions() {
    }

    public static void register(ExtensionRegistry registry) {
        BuiltInsProtoBuf.registerAllExtensions(registry.registry);
    }
}
