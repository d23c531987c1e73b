// Stand-in for Glide's AnimatedImageDecoder: animated images with the header parsers and array pool.
package animated;

import java.util.ArrayList;

import pool.ArrayPool;

public final class AnimatedDecoderSource {
    public AnimatedDecoderSource(ArrayList parsers, ArrayPool arrayPool, int kind, boolean flag) {
    }
}
