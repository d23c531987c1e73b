// Stand-in for Glide's context-bound loader factories by kind.
package modelload;

import android.content.Context;

public final class ContextLoaderFactory {
    public final Context context;
    public final int kind;

    public ContextLoaderFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
