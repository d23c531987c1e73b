// Stand-in for Glide's DrawableBytesTranscoder: bitmap and GIF transcoders behind one.
package composite;

import pool.BitmapPool;

public final class TranscoderFactory {
    public TranscoderFactory(BitmapPool bitmapPool, Object bitmapTranscoder, Object gifTranscoder, int kind, boolean flag) {
    }
}
