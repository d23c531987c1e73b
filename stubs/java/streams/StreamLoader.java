// Stand-in for Glide's HttpGlideUrlLoader: loads a GlideUrl as a stream, through its model cache.
package streams;

import authui.AuthHelper;
import loader.ModelLoader;

public final class StreamLoader implements ModelLoader {
    /** The model cache: a kind-10 AuthHelper holding a bounded cache. */
    public final AuthHelper modelCache;

    public StreamLoader(AuthHelper modelCache) {
        this.modelCache = modelCache;
    }
}
