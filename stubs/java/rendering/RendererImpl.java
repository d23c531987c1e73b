// Stand-in for kotlin-reflect's DescriptorRendererImpl: a renderer with its options.
package rendering;

public final class RendererImpl {
    public final RendererOptions options;

    public RendererImpl(RendererOptions options) {
        this.options = options;
    }
}
