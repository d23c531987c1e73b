// Stand-in for Glide's AssetUriLoader (kind 0), ResourceLoader (kind 1) and MultiModelLoader (kind 2), merged as the code names them.
package loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.core.util.Pools;

import com.bumptech.glide.load.model.AssetUriLoader;

import java.util.List;

public final class ResourceLoader implements ModelLoader {
    public final int kind;
    /** The AssetManager (kind 0), the Resources (kind 1) or the list of loaders (kind 2). */
    public final Object source;
    /** The fetcher factory (kind 0), the Uri loader (kind 1) or the pool of exception lists (kind 2). */
    public final Object helper;

    public ResourceLoader(int kind, AssetManager assetManager, AssetUriLoader.AssetFetcherFactory factory) {
        this.kind = kind;
        this.source = assetManager;
        this.helper = factory;
    }

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.kind = 1;
        this.source = resources;
        this.helper = uriLoader;
    }

    public ResourceLoader(int kind, List loaders, Pools.Pool pool) {
        this.kind = kind;
        this.source = loaders;
        this.helper = pool;
    }
}
