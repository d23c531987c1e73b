// Stand-in for Glide's MultiModelLoaderFactory.Entry: the model/data class pair and its factory.
package loader;

public final class SessionDatabase {
    public final Class modelClass;
    public final Class dataClass;
    public final u_2 factory;

    public SessionDatabase(Class modelClass, Class dataClass, u_2 factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
