// Stand-in for Glide's VideoDecoder.ParcelFileDescriptorInitializer (kind 4).
package parcelio;

public final class ParcelTransformer {
    public ParcelTransformer(int kind) {
    }
}
