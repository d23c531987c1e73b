// Stand-in for Glide's BitmapDrawableEncoder.
package pool;

import bitmap.BitmapEncoder;

public final class BitmapDrawableEncoder {
    public final int kind;
    public final BitmapPool bitmapPool;
    public final BitmapEncoder encoder;

    public BitmapDrawableEncoder(int kind, BitmapPool bitmapPool, BitmapEncoder encoder) {
        this.kind = kind;
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }
}
