// Stand-in for Glide's ImageDecoder-based bitmap decoders (0 buffer, 1 stream).
package bitmap;

import decode.Decoder;

public final class PreferredDecoder implements Decoder {
    public PreferredDecoder(int kind) {
    }
}
