// Stand-in for Firebase Realtime Database's Node: a leaf value or named children, never changed once made.
package snapshot;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class TreeNode {
    /** The leaf value; null for a node with children. */
    public final Object value;
    public final Map<String, TreeNode> children;

    public TreeNode(Object value) {
        this(value, Collections.<String, TreeNode>emptyMap());
    }

    public TreeNode(Object value, Map<String, TreeNode> children) {
        this.value = value;
        this.children = Collections.unmodifiableMap(children);
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    /** A copy of this node with the child under key replaced; an empty child removes the key. */
    public TreeNode withChild(NodeKey key, TreeNode child) {
        Map<String, TreeNode> copy = new LinkedHashMap<>(children);
        if (child.isEmpty()) {
            copy.remove(key.name);
        } else {
            copy.put(key.name, child);
        }
        return new TreeNode(null, copy);
    }

    /**
     * The plain value: the leaf, or a map of the children's values. No priorities are kept, so the
     * export form is the same as the plain one.
     */
    public Object toValue(boolean exportFormat) {
        if (children.isEmpty()) {
            return value;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, TreeNode> entry : children.entrySet()) {
            result.put(entry.getKey(), entry.getValue().toValue(exportFormat));
        }
        return result;
    }
}
