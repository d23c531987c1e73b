// Stand-in for Glide's AnimatedImageDecoder stream (1) and buffer (0) decoders.
package drawable;

import animated.AnimatedDecoderSource;
import decode.Decoder;

public final class AnimationDecoder implements Decoder {
    /**
     * Source and kind are ignored and nothing is decoded, unlike Glide's animated image decoders.
     */
    public AnimationDecoder(AnimatedDecoderSource source, int kind) {
    }
}
