// Stand-in for Glide's resource loaders (DirectResourceLoader, ResourceUriLoader), as RemoteDataLoader names them.
package d3;

import android.content.Context;

import loader.g_2;
import loader.ModelLoader;

public final class b_2 implements ModelLoader {
    public b_2(Context context, ModelLoader uriLoader) {
    }

    public b_2(Context context, g_2 opener) {
    }
}
