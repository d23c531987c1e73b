// Stand-in for the holder of androidx.collection SparseArrayCompat's DELETED: the marker of a removed slot.
package collection;

public final class Sentinels {
    public static final Object DELETED = new Object();

    private Sentinels() {
    }
}
