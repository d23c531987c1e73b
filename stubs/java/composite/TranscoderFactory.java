// Stand-in for Glide's DrawableBytesTranscoder: bitmap and GIF transcoders behind one.
package composite;

import pool.BitmapPool;

public final class TranscoderFactory {
    public final BitmapPool bitmapPool;
    public final Object bitmapTranscoder;
    public final Object gifTranscoder;
    public final int kind;
    public final boolean flag;

    public TranscoderFactory(BitmapPool bitmapPool, Object bitmapTranscoder, Object gifTranscoder, int kind, boolean flag) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
        this.kind = kind;
        this.flag = flag;
    }
}
