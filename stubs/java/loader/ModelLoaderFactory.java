// Stand-in for Glide's ModelLoaderFactory: builds its loader through the registry (Glide's MultiModelLoaderFactory).
package loader;

public interface ModelLoaderFactory {
    /**
     * There is no teardown method here, while Glide's factory also has teardown().
     */
    ModelLoader createModelLoader(ModelRegistry registry);
}
