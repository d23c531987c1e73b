// Stand-in for Glide's AnimatedImageDecoder stream (1) and buffer (0) decoders.
package drawable;

import animated.AnimatedDecoderSource;
import decode.Decoder;

public final class AnimationDecoder implements Decoder {
    public final AnimatedDecoderSource source;
    public final int kind;

    public AnimationDecoder(AnimatedDecoderSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
