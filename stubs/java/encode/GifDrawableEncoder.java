// Stand-in for Glide's GifDrawableEncoder.
package encode;

public final class GifDrawableEncoder {
    /**
     * The kind is ignored and nothing is encoded, unlike Glide's GifDrawableEncoder, which writes
     * the GIF's bytes.
     */
    public GifDrawableEncoder(int kind) {
    }
}
