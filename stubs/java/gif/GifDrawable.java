// Stand-in for Glide's GifDrawable, a resource class the registry names.
package gif;

public final class GifDrawable {
}
