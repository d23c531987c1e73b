// Stand-in for Glide's decoders that wrap another (2 StreamBitmapDecoder, 1 ResourceBitmapDecoder, BitmapDrawableDecoder with resources).
package bitmap;

import android.content.res.Resources;

import decode.Decoder;

public final class WrappingDecoder implements Decoder {
    /**
     * The arguments are ignored here, while Glide's wrapping decoders hold them and delegate to
     * the wrapped one.
     */
    public WrappingDecoder(int kind, Object wrapped, Object pool) {
    }

    public WrappingDecoder(Resources resources, Decoder decoder) {
    }
}
