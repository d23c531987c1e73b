// Stand-in for Glide's ByteBufferGifDecoder: GIF decoding with the header parsers and pools.
package gif;

import android.content.Context;
import java.util.ArrayList;

import decode.Decoder;
import pool.ArrayPool;
import pool.BitmapPool;

public final class GifDecoder implements Decoder {
    /**
     * All four arguments are dropped and nothing is decoded, unlike Glide's ByteBufferGifDecoder.
     */
    public GifDecoder(Context context, ArrayList parsers, BitmapPool bitmapPool, ArrayPool arrayPool) {
    }
}
