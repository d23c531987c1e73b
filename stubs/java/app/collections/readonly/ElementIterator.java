// Stand-in for kotlin-stdlib's AbstractList.IteratorImpl: walks a list forward by index.
package app.collections.readonly;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ElementIterator<E> implements Iterator<E> {
    final List<? extends E> list;
    int index;

    /**
     * Unlike kotlin-stdlib's IteratorImpl, which always starts at 0, this accepts any unchecked
     * start index.
     */
    public ElementIterator(List<? extends E> list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
