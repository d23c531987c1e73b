// Stand-in for Glide's MultiModelLoaderFactory.Factory (kind 10 of a merged class, as ModelRegistry names it).
package loader;

public final class MultiLoaderFactory {
    public MultiLoaderFactory(int kind) {
    }
}
