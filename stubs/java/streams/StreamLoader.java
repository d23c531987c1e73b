// Stand-in for Glide's HttpGlideUrlLoader: loads a GlideUrl as a stream, through its model cache.
package streams;

import authui.AuthHelper;
import loader.t_2;

public final class StreamLoader implements t_2 {
    public StreamLoader(AuthHelper modelCache) {
    }
}
