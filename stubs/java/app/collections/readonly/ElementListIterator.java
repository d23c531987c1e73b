// Stand-in for kotlin-stdlib's AbstractList.ListIteratorImpl: walks a read-only list both ways from a start index.
package app.collections.readonly;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ElementListIterator<E> extends ElementIterator<E> implements ListIterator<E> {
    public ElementListIterator(List<? extends E> list, int index) {
        super(list, index);
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
