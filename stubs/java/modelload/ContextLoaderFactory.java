// Stand-in for Glide's context-bound loader factories by kind.
package modelload;

import android.content.Context;

public final class ContextLoaderFactory {
    public ContextLoaderFactory(Context context, int kind) {
    }
}
