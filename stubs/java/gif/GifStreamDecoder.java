// Stand-in for Glide's StreamGifDecoder: streams read into buffers for the GIF decoder.
package gif;

import java.util.ArrayList;

import decode.Decoder;
import pool.ArrayPool;

public final class GifStreamDecoder implements Decoder {
    /**
     * All three arguments are dropped and nothing is decoded, unlike Glide's StreamGifDecoder.
     */
    public GifStreamDecoder(ArrayList parsers, GifDecoder gifDecoder, ArrayPool arrayPool) {
    }
}
