// Stand-in for kotlin-reflect's ClassId as a finder key: a class name, with the package (namespace) it lives in.
package app.cache.keys;

public class CacheKey {
    private ClassId namespace;

    public ClassId namespace() {
        // Always null, since nothing sets the field; kotlin-reflect's ClassId always has a
        // non-null package name.
        return namespace;
    }
}
