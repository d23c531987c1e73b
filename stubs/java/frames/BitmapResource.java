// Stand-in for Glide's GifDecoder (a frame source), a model class the registry names.
package frames;

public final class BitmapResource {
}
