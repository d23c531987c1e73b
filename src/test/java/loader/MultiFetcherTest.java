/*
 * Tests the fetcher that walks a list of DataFetchers. Each is a scripted step that logs its calls
 * and answers with data or a failure. Outcome records what reaches the callback. The pool hands
 * out a new list on each acquire and records every release, so the tests can count the error lists
 * the fetcher gives back. Call order is read from the shared log.
 */
package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** L3: the multi-fetcher tries its fetchers in order and fails only when all have failed. */
public class MultiFetcherTest {
    private final List<String> log = new ArrayList<>();
    private final List<Object> released = new ArrayList<>();
    // Like Glide's list pool: each acquire hands out a fresh list.
    private final Pools.Pool pool = new Pools.Pool() {
        @Override
        public Object acquire() {
            return new ArrayList<Throwable>();
        }

        @Override
        public boolean release(Object list) {
            // Recording each released list lets the cleanup test count them.
            return released.add(list);
        }
    };

    /** Answers with data, or with a failure when data is an exception. */
    private DataFetcher step(String name, Object data) {
        return new DataFetcher() {
            @Override
            public void loadData(Priority priority, DataCallback callback) {
                log.add(name + " " + priority);
                // An Exception as data makes the step fail with it; anything else, null included,
                // is passed on as data.
                if (data instanceof Exception) {
                    callback.onLoadFailed((Exception) data);
                } else {
                    callback.onDataReady(data);
                }
            }

            @Override
            public void cleanup() {
                log.add(name + " cleanup");
            }

            @Override
            public void cancel() {
                log.add(name + " cancel");
            }

            @Override
            public Class getDataClass() {
                return String.class;
            }

            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        };
    }

    /**
     * Only the latest answer is kept, so a test sees the final outcome of the whole chain.
     */
    private static final class Outcome implements DataFetcher.DataCallback {
        Object data;
        Exception failure;

        @Override
        public void onDataReady(Object data) {
            this.data = data;
        }

        @Override
        public void onLoadFailed(Exception e) {
            this.failure = e;
        }
    }

    @Test
    public void triesEachFetcherInOrderThenFailsWithTheCause() {
        IOException first = new IOException("first");
        IOException last = new IOException("last");
        // a fails, b answers null and c fails; all three are tried, so null data counts as a miss,
        // not a result.
        MultiFetcher fetcher = new MultiFetcher(new ArrayList(Arrays.asList(step("a", first), step("b", null), step("c", last))), pool);
        Outcome outcome = new Outcome();

        fetcher.loadData(Priority.HIGH, outcome);

        assertEquals(Arrays.asList("a HIGH", "b HIGH", "c HIGH"), log);
        assertNull(outcome.data);
        assertEquals("Fetch failed", outcome.failure.getMessage().split("\n")[0].trim());
        // Each attempt takes a fresh list from the pool, so the failure carries the last cause.
        assertEquals(Collections.singletonList(last), ((GlideException) outcome.failure).getCauses());
    }

    @Test
    public void theFirstDataEndsTheSearchAndCleanupReachesEveryFetcher() {
        // b's data stops the walk, so c is never loaded even though it would have succeeded.
        MultiFetcher fetcher = new MultiFetcher(new ArrayList(Arrays.asList(step("a", new IOException("no")), step("b", "bytes"), step("c", "unused"))), pool);
        Outcome outcome = new Outcome();

        fetcher.loadData(Priority.LOW, outcome);
        assertSame("bytes", outcome.data);
        assertNull(outcome.failure);
        // The data class is String, as every step reports.
        assertEquals(String.class, fetcher.getDataClass());

        fetcher.cleanup();
        // Though two fetchers were tried, cleanup releases just one list to the pool.
        assertEquals(1, released.size());
        fetcher.cancel();
        // Cleanup and cancel reach all three fetchers, c included, though it never loaded.
        assertEquals(Arrays.asList("a LOW", "b LOW", "a cleanup", "b cleanup", "c cleanup", "a cancel", "b cancel", "c cancel"), log);

        try {
            // An empty fetcher list is refused at construction.
            new MultiFetcher(new ArrayList(), pool);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Must not be empty.", e.getMessage());
        }
    }
}
