// Stand-in for Glide's resource-bound factories (ResourceLoader.AssetFileDescriptorFactory, BitmapDrawableTranscoder).
package modelload;

import android.content.res.Resources;

public final class ResourceLoaderFactory {
    public ResourceLoaderFactory(Resources resources) {
    }
}
