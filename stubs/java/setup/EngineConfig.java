// Stand-in for Play services measurement's engine config: the context an engine is made in.
package setup;

import android.content.Context;

public final class EngineConfig {
    public final Context context;

    public EngineConfig(Context context) {
        this.context = context;
    }
}
