// Stand-in for Glide's QMediaStoreUriLoader.Factory for one data class.
package mediastore;

import android.content.Context;

public final class ModelUriLoader {
    /**
     * Ignores both arguments; Glide's factory keeps them to build loaders.
     */
    public ModelUriLoader(Context context, Class dataClass) {
    }
}
