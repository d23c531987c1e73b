// Stand-in for kotlin-reflect's protobuf ExtensionRegistryLite; the served class holds the extensions.
package protobuf;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistry {
    public final ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
}
