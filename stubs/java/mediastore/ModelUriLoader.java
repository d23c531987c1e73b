// Stand-in for Glide's QMediaStoreUriLoader.Factory for one data class.
package mediastore;

import android.content.Context;

public final class ModelUriLoader {
    public final Context context;
    public final Class dataClass;

    public ModelUriLoader(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }
}
