// Stand-in for kotlin-stdlib's AbstractList.SubList: a read-only view of a range of another list.
package app.collections.readonly;

import java.util.List;
import java.util.RandomAccess;

public class SubListView<E> extends AbstractReadOnlyList<E> implements RandomAccess {
    private final List<? extends E> list;
    private final int fromIndex;
    private final int size;

    public SubListView(List<? extends E> list, int fromIndex, int toIndex) {
        // A reversed range (fromIndex > toIndex) throws IndexOutOfBoundsException here, while
        // kotlin-stdlib's SubList throws IllegalArgumentException for it.
        if (fromIndex < 0 || toIndex > list.size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + list.size());
        }
        this.list = list;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public E get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return list.get(fromIndex + index);
    }

    @Override
    public int getSize() {
        return size;
    }
}
