// Stand-in for Glide's ExifInterfaceImageHeaderParser.
package bitmap;

public final class ExifHeaderParser {

    public ExifHeaderParser() {
    }
}
