// Stand-in for Glide's ModelLoaderFactory, as RemoteDataLoader names it.
package loader;

public interface u_2 {
    t_2 H(z_2 registry);
}
