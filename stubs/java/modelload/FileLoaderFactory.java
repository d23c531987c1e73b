// Stand-in for Glide's FileLoader.Factory: the file opener it uses.
package modelload;

public final class FileLoaderFactory {
    public final BasicLoaderFactory opener;

    public FileLoaderFactory(BasicLoaderFactory opener) {
        this.opener = opener;
    }
}
