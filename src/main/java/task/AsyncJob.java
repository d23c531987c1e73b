package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import worker.TaskBody;

import runnables.ResultRunnable;
import runnables.TaskCallable;

/**
 * Runs a TaskBody and delivers a result to the main thread. When the TaskFuture built in the
 * constructor finishes, it reads started and calls postResult only while started is still false.
 */
public final class AsyncJob implements Runnable {
    public final TaskBody worker;
    public static Handler mainHandler;

    public final TaskFuture future;
    public volatile int state = 1;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public AsyncJob(TaskBody worker) {
        this.worker = worker;
        future = new TaskFuture(this, new TaskCallable(this, 2));
    }

    public final void postResult(Object result) {
        Handler handler;
        // The main-thread Handler is created on first use and shared by every job; the class lock
        // keeps two threads from both creating it.
        synchronized(AsyncJob.class) {
           if (mainHandler == null) {
              mainHandler = new Handler(Looper.getMainLooper());
           }

           handler = mainHandler;
        }

        handler.post(new ResultRunnable(5, this, result));
     }

    @Override
    public final void run() {
        this.worker.execute();
    }
}
