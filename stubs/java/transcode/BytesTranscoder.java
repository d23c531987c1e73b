// Stand-in for Glide's GifDrawableBytesTranscoder (kind 1).
package transcode;

public final class BytesTranscoder {
    public BytesTranscoder(int kind) {
    }
}
