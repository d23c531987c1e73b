// Stand-in for Firebase Realtime Database's Path: the child names from the root down to one location.
package repo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NodePath {
    private final List<String> segments;

    /** A path such as "orders/42/status"; empty segments are dropped. */
    public NodePath(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        this.segments = Collections.unmodifiableList(parts);
    }

    public List<String> segments() {
        return segments;
    }

    public NodePath child(String name) {
        return new NodePath(this + "/" + name);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
