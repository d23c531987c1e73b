// Stand-in for Glide's BitmapEncoder: bitmaps written with the array pool.
package bitmap;

import pool.ArrayPool;

public final class BitmapEncoder {
    public BitmapEncoder(ArrayPool arrayPool) {
    }
}
