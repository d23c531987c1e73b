/*
 * Exposes an array as a read-only Collection whose membership checks scan the array linearly;
 * toArray returns the backing array itself only when trusted is set and the array's runtime class
 * is exactly Object[], and otherwise returns an Object[] copy of the same length.
 */
package app.collections.readonly

import java.util.Arrays

public class ReadOnlyArrayCollection<out E>(
    val elements: Array<out E>,
    val trusted: Boolean
) : Collection<E> {
    override fun contains(element: @UnsafeVariance E): Boolean {
        return this.elements.contains(element)
    }

    override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean {
        // An empty argument is always contained.
        if (elements.isEmpty()) return true
        for (itElement in elements) {
            if (!this.elements.contains(itElement)) return false
        }

        return true
    }

    override val size: Int
        get() = elements.size

    override fun isEmpty(): Boolean {
        return elements.size == 0
    }

    override fun iterator(): Iterator<E> {
        return elements.iterator()
    }

    fun toArray(): Array<out Any?> {
        if (trusted && elements.javaClass == Array<Any?>::class.java) {
            return elements
        }
        return Arrays.copyOf(elements, elements.size, Array<Any?>::class.java)
    }
}
