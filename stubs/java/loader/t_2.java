// Stand-in for Glide's ModelLoader, as RemoteDataLoader names it.
package loader;

public interface t_2 {
}
