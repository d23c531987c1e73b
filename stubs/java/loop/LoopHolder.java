// Stand-in for Firebase Realtime Database's run loop holder: the executor all of a database's work runs on.
package loop;

import util.LoopExecutor;

public final class LoopHolder {
    /** A util.LoopExecutor. */
    public final Object executor;

    public LoopHolder(LoopExecutor executor) {
        this.executor = executor;
    }
}
