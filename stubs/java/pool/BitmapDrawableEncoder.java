// Stand-in for Glide's BitmapDrawableEncoder.
package pool;

import bitmap.BitmapEncoder;

public final class BitmapDrawableEncoder {
    /**
     * Ignores its arguments and has no encode; Glide's encodes the drawable's bitmap through the
     * given encoder.
     */
    public BitmapDrawableEncoder(int kind, BitmapPool bitmapPool, BitmapEncoder encoder) {
    }
}
