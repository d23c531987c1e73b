// Stand-in for Glide's model-loader factories without arguments, by kind (UnitModelLoader.Factory is `unit`).
package modelload;

public final class BasicLoaderFactory {
    public static final BasicLoaderFactory unit = new BasicLoaderFactory(0);

    public BasicLoaderFactory(int kind) {
    }
}
