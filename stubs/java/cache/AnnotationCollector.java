// Stand-in for Glide's ModelLoaderRegistry.ModelLoaderCache (kind 10 of a merged class, as RegistryHolder names it).
package cache;

public final class AnnotationCollector {
    public AnnotationCollector(int kind) {
    }
}
