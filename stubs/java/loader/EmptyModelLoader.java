// Stand-in for Glide's MultiModelLoaderFactory.EmptyModelLoader (kind 2 of a merged class): a loader that handles no model.
package loader;

public final class EmptyModelLoader implements ModelLoader {
    public EmptyModelLoader(int kind) {
    }
}
