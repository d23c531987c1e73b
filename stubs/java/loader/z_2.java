// Stand-in for Glide's MultiModelLoaderFactory, as RemoteDataLoader names it.
package loader;

public interface z_2 {
    t_2 a(Class<?> modelClass, Class<?> dataClass);
}
