// Stand-in for Glide's AnimatedImageDecoder: animated images with the header parsers and array pool.
package animated;

import java.util.ArrayList;

import pool.ArrayPool;

public final class AnimatedDecoderSource {
    public final ArrayList parsers;
    public final ArrayPool arrayPool;
    public final int kind;
    public final boolean flag;

    public AnimatedDecoderSource(ArrayList parsers, ArrayPool arrayPool, int kind, boolean flag) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
        this.kind = kind;
        this.flag = flag;
    }
}
