// Stand-in for Firebase Realtime Database's utilities TreeNode: one entry of a Tree, its children by name and its value.
package util;

import java.util.HashMap;
import java.util.Map;

public final class TreeEntry {
    public final Map<Object, TreeEntry> children = new HashMap<>();
    public Object value;
}
