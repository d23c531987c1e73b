/*
 * Loads through a list of fetchers one at a time, acting as each fetcher's callback. The first
 * non-null data goes to the caller, while a failure or null result moves on to the next fetcher.
 * Exceptions collect in a list borrowed from the pool, which cleanup returns, and once the last
 * fetcher fails they are reported together in one GlideException. cancel sets a flag that stops
 * further fetchers.
 */
package loader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.util.Pools;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.util.Preconditions;

public final class MultiFetcher implements DataFetcher, DataFetcher.DataCallback {
    public final ArrayList fetchers;
    public final Pools.Pool pool;
    /**
     * Index of the fetcher being tried; loadData starts from it and startNextFetcher advances it.
     */
    public int currentIndex;
    public Priority priority;
    public DataFetcher.DataCallback callback;
    public List exceptions;
    public boolean isCancelled;

    /**
     * An empty list is rejected because getDataClass() and getDataSource() always read the first fetcher.
     */
    public MultiFetcher(ArrayList fetchers, Pools.Pool pool) {
        this.pool = pool;
        if (fetchers.isEmpty()) {
            Preconditions.checkArgument(false, "Must not be empty.");
            throw null;
        }
        this.fetchers = fetchers;
        this.currentIndex = 0;
    }

    @Override
    public final Class getDataClass() {
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override
    public final void cleanup() {
        // Returns the borrowed list to the pool and clears the field before cleaning every
        // fetcher.
        List list = this.exceptions;
        if (list != null) {
            this.pool.release(list);
        }
        this.exceptions = null;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cleanup();
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        List list = this.exceptions;
        // Needs the list acquired by loadData; a call after cleanup fails the null check.
        Preconditions.checkNotNull(list, "Argument must not be null");
        ((List) list).add(e);
        startNextFetcher();
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cancel();
        }
    }

    @Override
    public final DataSource getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List) this.pool.acquire();
        ((DataFetcher) this.fetchers.get(this.currentIndex)).loadData(priority, this);
        // If cancel ran before or during the start, it is repeated so the fetcher just started is
        // stopped as well.
        if (this.isCancelled) {
            cancel();
        }
    }

    public final void startNextFetcher() {
        if (this.isCancelled) {
            return;
        }
        // Moves on only while another fetcher remains. After the last one, the exceptions in the
        // pooled list (the last attempt's, as each attempt takes a fresh list) are reported in one
        // failure, copied out of it.
        if (this.currentIndex < this.fetchers.size() - 1) {
            // e.g. with three fetchers, a failure at 0 moves to 1, null data at 1 moves to 2, and
            // a failure at 2 reports the GlideException.
            this.currentIndex++;
            loadData(this.priority, this.callback);
            return;
        }
        Preconditions.checkNotNull(this.exceptions);
        this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
    }

    @Override
    public final void onDataReady(Object data) {
        // Null data counts as a failure but adds no exception to the list.
        if (data != null) {
            this.callback.onDataReady(data);
        } else {
            startNextFetcher();
        }
    }
}
