// Stand-in for Firebase Realtime Database's UserWriteRecord: one write by id and path, either an overwrite or a merge.
package repo;

import snapshot.TreeNode;

public final class WriteRecord {
    public final long writeId;
    public final NodePath path;
    private final TreeNode overwrite;
    private final MergeSet merge;

    /**
     * Takes no visibility flag, unlike Firebase's UserWriteRecord, whose constructors also take
     * whether the write is visible.
     */
    public WriteRecord(long writeId, NodePath path, TreeNode overwrite) {
        this.writeId = writeId;
        this.path = path;
        this.overwrite = overwrite;
        this.merge = null;
    }

    public WriteRecord(long writeId, NodePath path, MergeSet merge) {
        this.writeId = writeId;
        this.path = path;
        this.overwrite = null;
        this.merge = merge;
    }

    public boolean isOverwrite() {
        return overwrite != null;
    }

    public TreeNode overwrite() {
        if (overwrite == null) {
            throw new IllegalArgumentException("Can't access overwrite when write is a merge!");
        }
        return overwrite;
    }

    public MergeSet merge() {
        if (merge == null) {
            throw new IllegalArgumentException("Can't access merge when write is an overwrite!");
        }
        return merge;
    }
}
