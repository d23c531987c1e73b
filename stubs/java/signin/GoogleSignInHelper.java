// Stand-in for Firebase Realtime Database's ServerValues: the values the server fills in (the timestamp), and their resolution in written nodes.
package signin;

import java.time.Clock;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import repo.DeferredValues;
import repo.MergeSet;
import repo.NodePath;
import snapshot.TreeNode;
import sync.InboxItem;

public final class GoogleSignInHelper {
    private GoogleSignInHelper() {
    }

    public static HashMap serverValues(Clock clock) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("timestamp", clock.millis());
        return values;
    }

    /** The node with every {".sv": name} placeholder replaced by the server value of that name. */
    public static TreeNode resolveNode(TreeNode node, DeferredValues existing, HashMap serverValues) {
        if (node.children.isEmpty()) {
            // Only named placeholders are resolved here; an {".sv": {"increment": n}} placeholder,
            // which Firebase adds to the existing value, is left as it is, and existing is never
            // read.
            if (node.value instanceof Map) {
                Object name = ((Map) node.value).get(".sv");
                if (name != null && serverValues.containsKey(name)) {
                    return new TreeNode(serverValues.get(name));
                }
            }
            return node;
        }
        Map<String, TreeNode> children = new LinkedHashMap<>();
        for (Map.Entry<String, TreeNode> entry : node.children.entrySet()) {
            children.put(entry.getKey(), resolveNode(entry.getValue(), new DeferredValues(existing.sync, existing.path.child(entry.getKey())), serverValues));
        }
        return new TreeNode(null, children);
    }

    public static MergeSet resolveMerge(MergeSet merge, InboxItem sync, NodePath path, HashMap serverValues) {
        Map<String, TreeNode> resolved = new LinkedHashMap<>();
        for (Map.Entry<String, TreeNode> entry : merge.writes.entrySet()) {
            resolved.put(entry.getKey(), resolveNode(entry.getValue(), new DeferredValues(sync, path.child(entry.getKey())), serverValues));
        }
        return new MergeSet(resolved);
    }
}
