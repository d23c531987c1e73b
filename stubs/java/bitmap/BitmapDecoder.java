// Stand-in for Glide's BitmapDrawable-from-resource decoder (GifFrameResourceDecoder).
package bitmap;

import decode.Decoder;
import pool.BitmapPool;

public final class BitmapDecoder implements Decoder {
    public BitmapDecoder(BitmapPool bitmapPool) {
    }
}
