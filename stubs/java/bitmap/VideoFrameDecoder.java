// Stand-in for Glide's VideoDecoder: frames from a file descriptor, asset descriptor or buffer through its initializer.
package bitmap;

import decode.Decoder;
import pool.BitmapPool;

public final class VideoFrameDecoder implements Decoder {
    /**
     * The pool and initializer are ignored here, while Glide's VideoDecoder uses them to extract
     * frames.
     */
    public VideoFrameDecoder(BitmapPool bitmapPool, Object initializer) {
    }
}
