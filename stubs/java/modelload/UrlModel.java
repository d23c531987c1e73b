// Stand-in for Glide's GlideUrl, a model class the registry names.
package modelload;

public final class UrlModel {
}
