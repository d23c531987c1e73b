// Stand-in for Glide's AssetFileDescriptor loader factories (8 assets, 9 content resolver).
package fileloaders;

public final class DescriptorLoaderFactory {
    /**
     * Both arguments are ignored and no loader is built, unlike Glide's factories.
     */
    public DescriptorLoaderFactory(Object source, int kind) {
    }
}
