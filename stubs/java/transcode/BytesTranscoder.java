// Stand-in for Glide's GifDrawableBytesTranscoder (kind 1).
package transcode;

public final class BytesTranscoder {
    public final int kind;

    public BytesTranscoder(int kind) {
        this.kind = kind;
    }
}
