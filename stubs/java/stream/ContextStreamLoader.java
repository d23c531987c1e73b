// Stand-in for Glide's context-bound stream loader factories by kind.
package stream;

import android.content.Context;

public final class ContextStreamLoader {
    public ContextStreamLoader(Context context, int kind) {
    }
}
