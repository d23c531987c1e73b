// Stand-in for Firebase Realtime Database's run loop holder: the executor all of a database's work runs on.
package loop;

public final class LoopHolder {
    /** A util.LoopExecutor. */
    public Object executor;
}
