// Stand-in for androidx.loader ModernAsyncTask's worker Callable (kind 2 of a merged class): marks the job started, runs the work, posts the result.
package runnables;

import java.util.concurrent.Callable;

import task.AsyncJob;

public final class TaskCallable implements Callable {
    public final AsyncJob job;

    public TaskCallable(AsyncJob job, int kind) {
        this.job = job;
    }

    @Override
    public Object call() {
        job.started.set(true);
        Object result = null;
        try {
            // The work runs at the calling thread's priority; ModernAsyncTask first lowers it to
            // background and flushes pending Binder commands afterwards.
            result = job.worker.loadInBackground();
        } catch (Throwable t) {
            // A failed job finishes as cancelled.
            job.cancelled.set(true);
            throw t;
        } finally {
            job.postResult(result);
        }
        return result;
    }
}
