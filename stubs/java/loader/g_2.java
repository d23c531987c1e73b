// Stand-in for Glide's DirectResourceLoader.ResourceOpener, as RemoteDataLoader names it.
package loader;

import android.content.res.Resources;

public interface g_2 {
    Class a();

    Object c(int resourceId, Resources.Theme theme, Resources resources);

    void d(Object data);
}
