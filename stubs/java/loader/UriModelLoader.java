// Stand-in for Glide's UriLoader: loads a Uri through the fetcher its factory builds.
package loader;

import com.bumptech.glide.load.model.UriLoader;

public final class UriModelLoader implements ModelLoader {
    public final UriLoader.LocalUriFetcherFactory factory;

    public UriModelLoader(UriLoader.LocalUriFetcherFactory factory) {
        this.factory = factory;
    }
}
