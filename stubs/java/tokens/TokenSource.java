// Stand-in for Firebase Realtime Database's TokenProvider (auth or App Check): the current token, and the listeners told on their own executors when it changes.
package tokens;

import java.util.LinkedHashMap;
import java.util.Map;

import util.LoopExecutor;

public class TokenSource {
    /** Told the new token (null when signed out). */
    public interface Listener {
        void onTokenChange(String token);
    }

    private final Map<Listener, LoopExecutor> watchers = new LinkedHashMap<>();
    public String token;

    public synchronized void watch(LoopExecutor executor, Listener listener) {
        watchers.put(listener, executor);
    }

    public synchronized void update(String token) {
        this.token = token;
        for (Map.Entry<Listener, LoopExecutor> watcher : watchers.entrySet()) {
            Listener listener = watcher.getKey();
            watcher.getValue().execute(() -> listener.onTokenChange(token));
        }
    }
}
