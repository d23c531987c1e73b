/*
 * Tests AsyncJob with a TaskBody subclass that counts its loads, can be set to throw, and records
 * each delivered outcome as text. Each test links the two both ways, building the job from the
 * loader and then setting loader.task to the job, before calling run. Outcomes are only seen after
 * idling the main looper, since delivery happens there. The three cases are a normal run,
 * cancellation before the run, and a load that throws.
 */
package task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import worker.TaskBody;

/** L3: ModernAsyncTask (AsyncJob) runs its loader's work and hands back one outcome on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class AsyncJobTest {
    private static final class Loader extends TaskBody {
        final List<String> outcomes = new ArrayList<>();
        int loads;
        RuntimeException failure;

        Loader() {
            // Passes an executor that runs each task in the calling thread, so any work it is
            // given finishes before the call returns.
            super(Runnable::run);
        }

        @Override
        public Object loadInBackground() {
            loads++;
            if (failure != null) {
                // When a failure is set, the load stops here, after loads has already been
                // counted.
                throw failure;
            }
            return "rows";
        }

        @Override
        public void onLoadFinished(AsyncJob job, Object data, boolean cancelled) {
            // Records "loaded rows" for a normal load, or "cancelled null" when cancelled with no
            // data.
            outcomes.add((cancelled ? "cancelled " : "loaded ") + data);
        }
    }

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runLoadsOnTheExecutorAndDeliversOnceOnTheMainThread() {
        Loader loader = new Loader();
        AsyncJob job = new AsyncJob(loader);
        loader.task = job;

        job.run();
        // run alone delivers nothing; the outcome is posted to the main looper and only arrives
        // once it is idled.
        assertEquals(Collections.emptyList(), loader.outcomes);
        idleMain();

        assertEquals(Collections.singletonList("loaded rows"), loader.outcomes);
        assertEquals(3, job.state);
    }

    @Test
    public void aJobCancelledBeforeItRunsFinishesCancelledWithoutWorking() {
        Loader loader = new Loader();
        AsyncJob job = new AsyncJob(loader);
        loader.task = job;

        // Both the flag and the future are cancelled before run, without interrupting, so run
        // never calls loadInBackground.
        job.cancelled.set(true);
        job.future.cancel(false);
        job.run();
        idleMain();

        assertEquals(0, loader.loads);
        // started stays false because the job never began its work.
        assertFalse(job.started.get());
        assertEquals(Collections.singletonList("cancelled null"), loader.outcomes);
    }

    @Test
    public void aFailingJobFinishesCancelledAndItsErrorIsThrown() {
        Loader loader = new Loader();
        loader.failure = new IllegalStateException("disk gone");
        AsyncJob job = new AsyncJob(loader);
        loader.task = job;

        try {
            // The loader's exception comes out of run itself, wrapped with the doInBackground
            // message and with the original exception as its cause.
            job.run();
            fail();
        } catch (RuntimeException e) {
            assertEquals("An error occurred while executing doInBackground()", e.getMessage());
            assertSame(loader.failure, e.getCause());
        }
        idleMain();

        // Even after a failure, exactly one outcome is delivered, as cancelled with null data.
        assertEquals(Collections.singletonList("cancelled null"), loader.outcomes);
    }
}
