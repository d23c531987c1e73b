// Stand-in for Cloud Messaging's direct executor (`c`): runs each task on the calling thread.
package q5;

import java.util.concurrent.Executor;

public final class h_2 {
    public static final Executor c = Runnable::run;

    private h_2() {
    }
}
