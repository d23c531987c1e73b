// Stand-in for Firebase Realtime Database's CompoundWrite: the nodes of one merge, by path relative to where it is written.
package repo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import snapshot.TreeNode;

public final class MergeSet {
    public final Map<String, TreeNode> writes;

    public MergeSet(Map<String, TreeNode> writes) {
        this.writes = Collections.unmodifiableMap(new LinkedHashMap<>(writes));
    }

    /** The merge as sent: each relative path with its node's plain value. */
    public Map<String, Object> toValueMap() {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, TreeNode> entry : writes.entrySet()) {
            values.put(entry.getKey(), entry.getValue().toValue(true));
        }
        return values;
    }
}
