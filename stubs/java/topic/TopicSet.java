// Stand-in for Firebase Realtime Database's Path: the keys from the root down to a node.
package topic;

import java.util.ArrayList;
import java.util.List;

public final class TopicSet {
    public final List<String> keys;

    public TopicSet(String pathString) {
        keys = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    private TopicSet(List<String> keys) {
        this.keys = keys;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** This path followed by the child's keys. */
    public TopicSet append(TopicSet child) {
        List<String> joined = new ArrayList<>(keys);
        joined.addAll(child.keys);
        return new TopicSet(joined);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
