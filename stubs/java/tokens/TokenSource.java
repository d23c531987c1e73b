// Stand-in for Firebase Realtime Database's TokenProvider (auth or App Check): the current token, and the listeners told on their own executors when it changes.
package tokens;

import java.util.LinkedHashMap;
import java.util.Map;

import util.LoopExecutor;

public class TokenSource {
    /** Told the new token (null when signed out). */
    public interface Listener {
    }

    /**
     * Listeners are only stored; nothing here ever notifies them.
     */
    private final Map<Listener, LoopExecutor> watchers = new LinkedHashMap<>();

    public synchronized void watch(LoopExecutor executor, Listener listener) {
        watchers.put(listener, executor);
    }
}
