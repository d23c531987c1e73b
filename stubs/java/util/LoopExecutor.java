// Stand-in for Firebase Realtime Database's DefaultRunLoop: one worker thread that runs a database's tasks in order, now or after a delay.
package util;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class LoopExecutor extends ScheduledThreadPoolExecutor {
    public LoopExecutor() {
        super(1, runnable -> {
            Thread thread = new Thread(runnable, "FirebaseDatabaseWorker");
            thread.setDaemon(true);
            return thread;
        });
    }
}
