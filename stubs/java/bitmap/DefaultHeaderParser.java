// Stand-in for Glide's DefaultImageHeaderParser.
package bitmap;

public final class DefaultHeaderParser {

    public DefaultHeaderParser() {
    }
}
