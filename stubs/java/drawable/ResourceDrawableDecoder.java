// Stand-in for Glide's ResourceDrawableDecoder: drawables from resource Uris.
package drawable;

import android.content.Context;

import decode.Decoder;

public final class ResourceDrawableDecoder implements Decoder {
    /**
     * The context is dropped and nothing is decoded, unlike Glide's ResourceDrawableDecoder.
     */
    public ResourceDrawableDecoder(Context context) {
    }
}
