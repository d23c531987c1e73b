// Stand-in for Glide's FileLoader.Factory: the file opener it uses.
package modelload;

public final class FileLoaderFactory {
    public FileLoaderFactory(BasicLoaderFactory opener) {
    }
}
