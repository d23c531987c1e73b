// Stand-in for Glide's downsampling decoders (0 ByteBufferBitmapDecoder, 1 ParcelFileDescriptorBitmapDecoder).
package bitmap;

import decode.Decoder;

public final class DownsampleDecoder implements Decoder {
    public DownsampleDecoder(Downsampler downsampler, int kind) {
    }
}
