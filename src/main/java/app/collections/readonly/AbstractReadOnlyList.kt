/*
 * Gives a read-only list its equality, hashing and searches by walking its own iterator, so a
 * subclass supplies size and get, while iteration goes through ElementIterator and
 * ElementListIterator starting at a chosen index.
 */
package app.collections.readonly

public abstract class AbstractReadOnlyList<out E> : AbstractCollection<E>, List<E> {
    public constructor() : super()

    public constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : super()

    /**
     * Any List with the same size and pairwise-equal elements in order counts as equal, whatever
     * its class; checking size first keeps otherIterator.next from running past the end.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        if (size == other.size) {
            val otherIterator = other.iterator()
            for (element in this) {
                if (element != otherIterator.next()) return false
            }
            return true
        }
        return false
    }

    final override fun hashCode(): Int {
        // Folds the elements with factor 31, a null counting as 0: for [1, 2] the value goes 1,
        // then 32, then 994.
        var hashCode = 1
        for (element in this) {
            hashCode = hashCode * 31 + (element?.hashCode() ?: 0)
        }
        return hashCode
    }

    override fun indexOf(element: @UnsafeVariance E): Int {
        var index = 0
        for (item in this) {
            if (item == element) return index
            index++
        }
        return -1
    }

    override fun iterator(): Iterator<E> {
        return ElementIterator(this, 0)
    }

    override fun lastIndexOf(element: @UnsafeVariance E): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            // After previous returns a match, nextIndex gives that element's position.
            if (iterator.previous() == element) return iterator.nextIndex()
        }
        return -1
    }

    final override fun listIterator(): ListIterator<E> {
        return ElementListIterator(this, 0)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return SubListView(this, fromIndex, toIndex)
    }

    final override fun listIterator(index: Int): ListIterator<E> {
        return ElementListIterator(this, index)
    }
}
