// Stand-in for Glide's context-bound model-loader factories by kind.
package contextload;

import android.content.Context;

public final class ContextModelLoader {
    public ContextModelLoader(Context context, int kind) {
    }
}
