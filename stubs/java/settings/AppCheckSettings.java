// Stand-in for Firebase Realtime Database's DatabaseReference: one node of the database, written in memory.
package settings;

import java.util.Iterator;

import topic.TopicSet;

public final class AppCheckSettings {
    public final AppCheckRegistry owner;
    public final TopicSet topics;

    public AppCheckSettings(AppCheckRegistry owner, TopicSet topics) {
        this.owner = owner;
        this.topics = topics;
    }

    /** removeValue(): the node and everything under it are written as null, so they are gone. */
    public void commit() {
        String path = topics.toString();
        String below = topics.isEmpty() ? path : path + "/";
        // Only memory changes, and at once; Firebase's removeValue sends the delete to the server
        // and returns a Task.
        synchronized (owner.values) {
            for (Iterator<String> it = owner.values.keySet().iterator(); it.hasNext(); ) {
                String key = it.next();
                if (key.equals(path) || key.startsWith(below)) {
                    it.remove();
                }
            }
        }
    }
}
