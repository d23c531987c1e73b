// Stand-in for kotlin-reflect's DeserializationComponents: here the loader of a member's annotations.
package deserialization;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;

public final class Components {
    public Loader loader;

    public interface Loader {
        Iterable<?> load(Object proto, NameResolver nameResolver);
    }
}
