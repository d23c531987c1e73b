// Stand-in for Glide's decoders that wrap another (2 StreamBitmapDecoder, 1 ResourceBitmapDecoder, BitmapDrawableDecoder with resources).
package bitmap;

import android.content.res.Resources;

import decode.Decoder;

public final class WrappingDecoder implements Decoder {
    public final int kind;
    public final Object wrapped;
    public final Object pool;
    public final Resources resources;
    public final Decoder decoder;

    public WrappingDecoder(int kind, Object wrapped, Object pool) {
        this.kind = kind;
        this.wrapped = wrapped;
        this.pool = pool;
        this.resources = null;
        this.decoder = null;
    }

    public WrappingDecoder(Resources resources, Decoder decoder) {
        this.kind = 0;
        this.wrapped = null;
        this.pool = null;
        this.resources = resources;
        this.decoder = decoder;
    }
}
