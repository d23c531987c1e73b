// Stand-in for an R8-merged tree class; kind 3 is Firebase Realtime Database's SparseSnapshotTree, the values a repo writes on disconnect.
package structures;

public final class SparseTree {
    public SparseTree(int kind) {
    }
}
