// Stand-in for Glide's MultiModelLoaderFactory.Entry: the model/data class pair and its factory.
package loader;

public final class ModelLoaderEntry {
    public final Class modelClass;
    public final Class dataClass;
    public final ModelLoaderFactory factory;

    public ModelLoaderEntry(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
