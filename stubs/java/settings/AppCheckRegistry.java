// Stand-in for Firebase Realtime Database's FirebaseDatabase: the process's database, its nodes' values kept in memory by path.
package settings;

import java.util.HashMap;
import java.util.Map;

import topic.TopicSet;

public final class AppCheckRegistry {
    private static AppCheckRegistry instance;

    public final Map<String, Object> values = new HashMap<>();

    public static synchronized AppCheckRegistry getInstance() {
        if (instance == null) {
            instance = new AppCheckRegistry();
        }
        return instance;
    }

    /** getReference(): the root node. */
    public AppCheckSettings settings() {
        return new AppCheckSettings(this, new TopicSet(""));
    }
}
