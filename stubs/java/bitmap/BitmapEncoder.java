// Stand-in for Glide's BitmapEncoder: bitmaps written with the array pool.
package bitmap;

import pool.ArrayPool;

public final class BitmapEncoder {
    public final ArrayPool arrayPool;

    public BitmapEncoder(ArrayPool arrayPool) {
        this.arrayPool = arrayPool;
    }
}
