// Stand-in for Glide's context-bound model-loader factories by kind.
package contextload;

import android.content.Context;

public final class ContextModelLoader {
    public final Context context;
    public final int kind;

    public ContextModelLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
