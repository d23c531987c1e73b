/*
 * Keeps a list of ModelLoaderEntry records and builds loaders by asking the factory of each entry
 * whose model and data classes accept the requested ones. A factory may call back into build while
 * creating its loader, so inProgress marks entries being built and nested calls skip them, which
 * stops endless recursion. All methods share that state under the instance lock, and a throw
 * clears it.
 */
package loader;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

public final class ModelRegistry {

    /**
     * Created once and shared by every registry through the pool field.
     */
    public static final MultiLoaderFactory sharedPool;
    public static final EmptyModelLoader emptyLoader;

    public final MultiLoaderFactory pool;
    public final Pools.Pool provider;
    public final ArrayList entries = new ArrayList();
    public final HashSet inProgress = new HashSet();

    static {
        sharedPool = new MultiLoaderFactory(10);
        emptyLoader = new EmptyModelLoader(2);
    }

    public ModelRegistry(Pools.Pool provider) {
        this.pool = sharedPool;
        this.provider = provider;
    }

    public final synchronized ModelLoader build(Class cls, Class cls2) {
        try {
            ArrayList arrayList = new ArrayList();
            boolean skippedInProgress = false;
            for (ModelLoaderEntry entry : (ArrayList<ModelLoaderEntry>) this.entries) {
                // Building this entry again would recurse, so it is skipped and noted; a nested
                // call that then finds nothing returns emptyLoader instead of throwing.
                if (this.inProgress.contains(entry)) {
                    skippedInProgress = true;
                } else if (entry.modelClass.isAssignableFrom(cls) && entry.dataClass.isAssignableFrom(cls2)) {
                    this.inProgress.add(entry);
                    arrayList.add(entry.factory.createModelLoader(this));
                    this.inProgress.remove(entry);
                }
            }
            // Several matches are combined into one ResourceLoader built with the provider pool;
            // e.g. two matching entries give one combined loader, while a single match is returned
            // as it is.
            if (arrayList.size() > 1) {
                return new ResourceLoader(2, arrayList, this.provider);
            } else if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            } else if (skippedInProgress) {
                // Only entries that are already being built matched.
                return emptyLoader;
            } else {
                throw new Registry.NoModelLoaderAvailableException(cls, cls2);
            }
        } catch (Throwable th) {
            // Clearing on failure stops entries marked by an aborted build from being skipped on
            // every later call.
            this.inProgress.clear();
            throw th;
        }
    }

    public final synchronized ArrayList getModelLoaders(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        try {
            for (ModelLoaderEntry entry : (ArrayList<ModelLoaderEntry>) this.entries) {
                if (this.inProgress.contains(entry)) {
                    // Ignore
                } else if (entry.modelClass.isAssignableFrom(cls)) {
                    this.inProgress.add(entry);
                    arrayList.add(entry.factory.createModelLoader(this));
                    this.inProgress.remove(entry);
                }
            }
        } catch (Throwable th) {
            this.inProgress.clear();
            throw th;
        }

        return arrayList;
    }

    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();

        for (ModelLoaderEntry entry : (ArrayList<ModelLoaderEntry>) this.entries) {
                // Lists each matching data class once, in entry order, without creating loaders.
                if (!arrayList.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(cls)) {
                    arrayList.add(entry.dataClass);
                }
            }

        return arrayList;
    }
}
