// Stand-in for Glide's UrlLoader.StreamFactory (kind 3).
package url;

public final class UrlStreamLoader {
    public UrlStreamLoader(int kind) {
    }
}
