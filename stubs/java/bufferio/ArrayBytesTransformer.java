// Stand-in for Glide's VideoDecoder.ByteBufferInitializer (kind 4).
package bufferio;

public final class ArrayBytesTransformer {
    public ArrayBytesTransformer(int kind) {
    }
}
