// Stand-in for Glide's UriLoader: loads a Uri through the fetcher its factory builds.
package loader;

import com.bumptech.glide.load.model.UriLoader;

public final class MutasiAdapter implements t_2 {
    public final UriLoader.LocalUriFetcherFactory factory;

    public MutasiAdapter(UriLoader.LocalUriFetcherFactory factory) {
        this.factory = factory;
    }
}
