// Stand-in for Glide's UrlLoader.StreamFactory (kind 3).
package url;

public final class UrlStreamLoader {
    public final int kind;

    public UrlStreamLoader(int kind) {
        this.kind = kind;
    }
}
