// Stand-in for Glide's VideoDecoder.AssetFileDescriptorInitializer (kind 4).
package assetio;

public final class ArrayTransformer {
    public ArrayTransformer(int kind) {
    }
}
