package loader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import checks.Checks;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;
import errors.FetchException;
import guards.Guards;
import pooling.ObjectPool;

/**
 * Tries its fetchers one at a time in list order until one returns data or all have failed.
 */
public final class MultiFetcher implements e_2, d_2 {
    public final ArrayList fetchers;
    public final ObjectPool pool;
    public int currentIndex;
    public com.bumptech.glide.f_2 priority;
    public d_2 callback;
    public List exceptions;
    public boolean isCancelled;

    /**
     * An empty list is rejected because a() and d() always read the first fetcher.
     */
    public MultiFetcher(ArrayList fetchers, ObjectPool pool) {
        this.pool = pool;
        if (fetchers.isEmpty()) {
            Checks.fail("Must not be empty.");
            throw null;
        }
        this.fetchers = fetchers;
        this.currentIndex = 0;
    }

    @Override
    public final Class a() {
        return ((e_2) this.fetchers.get(0)).a();
    }

    @Override
    public final void b() {
        List list = this.exceptions;
        if (list != null) {
            this.pool.release(list);
        }
        this.exceptions = null;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((e_2) it.next()).b();
        }
    }

    @Override
    public final void c(Exception e) {
        List list = this.exceptions;
        Guards.checkNotNull(list, "Argument must not be null");
        ((List) list).add(e);
        startNextFetcher();
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((e_2) it.next()).cancel();
        }
    }

    @Override
    public final int d() {
        return ((e_2) this.fetchers.get(0)).d();
    }

    @Override
    public final void e(com.bumptech.glide.f_2 priority, d_2 callback) {
        this.priority = priority;
        this.callback = callback;
        // Each attempt takes an exceptions list from the pool. The fetcher reports back to this
        // object rather than to the caller, so a failure or null result can move on to the next
        // fetcher.
        this.exceptions = (List) this.pool.acquire();
        ((e_2) this.fetchers.get(this.currentIndex)).e(priority, this);
        // Checked again after starting, so a cancel that arrived during the start still reaches
        // the newly started fetcher.
        if (this.isCancelled) {
            cancel();
        }
    }

    public final void startNextFetcher() {
        if (this.isCancelled) {
            return;
        }
        // Moves on only while another fetcher remains. After the last one, every collected
        // exception is reported together in one failure, copied out of the pooled list.
        if (this.currentIndex < this.fetchers.size() - 1) {
            this.currentIndex++;
            e(this.priority, this.callback);
            return;
        }
        Guards.checkPresent(this.exceptions);
        this.callback.c(new FetchException("Fetch failed", new ArrayList(this.exceptions)));
    }

    @Override
    public final void i(Object data) {
        // A null result counts as a miss and moves on; it never reaches the callback.
        if (data != null) {
            this.callback.i(data);
        } else {
            startNextFetcher();
        }
    }
}
