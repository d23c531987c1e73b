// Stand-in for Glide's pass-through decoders by kind (0 bitmap, 1 drawable, 2 file).
package bitmap;

import decode.Decoder;

public final class UnitDecoder implements Decoder {
    public UnitDecoder(int kind) {
    }
}
