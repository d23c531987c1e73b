// Stand-in for androidx.loader's AsyncTaskLoader as its LoadTask (task.AsyncJob) calls it: starts the pending job, loads in the background, takes the outcome.
package worker;

import java.util.concurrent.Executor;

import task.AsyncJob;

public abstract class TaskBody {
    public final Executor executor;
    /** The job waiting to run, as executePendingTask finds it. */
    public AsyncJob task;

    protected TaskBody(Executor executor) {
        this.executor = executor;
    }

    /** Hands the pending job's future to the executor and marks the job running (state 2). */
    public void execute() {
        AsyncJob job = this.task;
        if (job != null) {
            job.state = 2;
            this.executor.execute(job.future);
        }
    }

    /** The work itself, on the executor's thread. */
    public abstract Object loadInBackground();

    /** On the main thread: the result, or the cancellation with whatever the work returned. */
    public abstract void onLoadFinished(AsyncJob job, Object data, boolean cancelled);
}
