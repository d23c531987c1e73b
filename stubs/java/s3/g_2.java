// Stand-in for Glide's GlideSuppliers.GlideSupplier, as RemoteDataLoader names it.
package s3;

public interface g_2 {
    Object get();
}
