// Stand-in for Glide's ByteBufferGifDecoder: GIF decoding with the header parsers and pools.
package gif;

import android.content.Context;
import java.util.ArrayList;

import decode.Decoder;
import pool.ArrayPool;
import pool.BitmapPool;

public final class GifDecoder implements Decoder {
    public final Context context;
    public final ArrayList parsers;
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;

    public GifDecoder(Context context, ArrayList parsers, BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.context = context;
        this.parsers = parsers;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
