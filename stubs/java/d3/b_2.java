// Stand-in for Glide's resource loaders (DirectResourceLoader, ResourceUriLoader), as RemoteDataLoader names them.
package d3;

import android.content.Context;

import loader.g_2;
import loader.t_2;

public final class b_2 implements t_2 {
    public b_2(Context context, t_2 uriLoader) {
    }

    public b_2(Context context, g_2 opener) {
    }
}
