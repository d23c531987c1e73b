// Stand-in for androidx.loader ModernAsyncTask's posted finish (kind 5 of a merged Runnable class): hands the outcome to the loader on the main thread.
package runnables;

import task.AsyncJob;

public final class ResultRunnable implements Runnable {
    public final AsyncJob job;
    public final Object result;

    public ResultRunnable(int kind, AsyncJob job, Object result) {
        this.job = job;
        this.result = result;
    }

    @Override
    public void run() {
        job.worker.onLoadFinished(job, result, job.cancelled.get());
        // 3: finished
        job.state = 3;
    }
}
