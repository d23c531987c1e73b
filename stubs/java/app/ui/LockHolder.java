// Stand-in for a serial executor: tasks run one at a time on the underlying executor; release() starts the next queued one.
package app.ui;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class LockHolder {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public LockHolder(Executor executor) {
        this.executor = executor;
    }

    /** The task that held the turn has finished: the next one, if any, takes it. */
    public synchronized void release() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
