// Stand-in for Glide's GifDrawableEncoder.
package encode;

public final class GifDrawableEncoder {
    public final int kind;

    public GifDrawableEncoder(int kind) {
        this.kind = kind;
    }
}
