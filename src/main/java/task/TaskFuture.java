package task;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import runnables.TaskCallable;

import logging.ErrorLogger;

public final class TaskFuture extends FutureTask {

    public final AsyncJob owner;

    public TaskFuture(AsyncJob owner, TaskCallable callable) {
        super(callable);
        this.owner = owner;
    }

    /**
     * Runs once the future finishes normally, by exception, or by cancellation, so get() returns
     * at once.
     */
    @Override
    public final void done() {
        AsyncJob job = this.owner;
        AtomicBoolean started = job.started;

        try {
            Object res = get();
            // Nothing is posted once the job's callable has started: it posts the result itself.
            if (!started.get()) {
                job.postResult(res);
            }
        } catch (InterruptedException ex) {
            Log.w("AsyncTask", ex);
        } catch (ExecutionException ex) {
            ErrorLogger.report("An error occurred while executing doInBackground()", ex.getCause());
        } catch (CancellationException ex) {
            // A future cancelled before its callable started still posts null, so the job finishes.
            if (!started.get()) {
                job.postResult(null);
            }
        } catch (Throwable ex) {
            ErrorLogger.report("An error occurred while executing doInBackground()", ex);
        }
    }
}
