// Stand-in for Firebase Realtime Database's utilities TreeNode: one entry of a Tree, its children by name and its value.
package util;

public final class TreeEntry {
}
