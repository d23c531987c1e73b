/*
 * Exercises three helpers: a list base class that derives equality, hashing, search, iteration and
 * sublists from size and get alone, an array-backed collection whose toArray may hand out its own
 * array, and collectChunks, which groups an iterator's elements into lists of twenty. The chunk
 * results are read through sequence, so each chunk is consumed in the order it is produced.
 */
package app.collections.readonly

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** L6: the read-only list and array collection (kotlin-stdlib AbstractList, ArrayAsCollection) and chunked(20). */
class ReadOnlyCollectionsTest {
    /**
     * Supplies only size and get, so every other list behaviour checked below comes from the base
     * class.
     */
    private class Letters(private val text: String) : AbstractReadOnlyList<Char>() {
        override val size: Int get() = text.length
        override fun get(index: Int): Char = text[index]
    }

    @Test
    fun aReadOnlyListEqualsAnyListWithTheSameElementsAndIteratesBothWays() {
        val letters = Letters("abcab")
        assertEquals(listOf('a', 'b', 'c', 'a', 'b'), letters)
        assertEquals(letters, listOf('a', 'b', 'c', 'a', 'b'))
        assertEquals(listOf('a', 'b', 'c', 'a', 'b').hashCode(), letters.hashCode())
        assertNotEquals(Letters("abca"), letters)
        assertNotEquals(Letters("abcaa"), letters)

        assertEquals(listOf('a', 'b', 'c', 'a', 'b'), letters.iterator().asSequence().toList())
        // An iterator started at the size sits after the last element, so previous walks "abcab"
        // backwards and gives "bacba".
        val backwards = letters.listIterator(5)
        val seen = StringBuilder()
        while (backwards.hasPrevious()) seen.append(backwards.previous())
        assertEquals("bacba", seen.toString())
        assertEquals(1, letters.indexOf('b'))
        assertEquals(4, letters.lastIndexOf('b'))
        assertEquals(-1, letters.lastIndexOf('z'))

        assertEquals(listOf('c', 'a'), letters.subList(2, 4))
        // The end index 6 is past the size 5, so the sublist is refused rather than cut short.
        assertFailsWith<IndexOutOfBoundsException> { letters.subList(3, 6) }
        assertFailsWith<IndexOutOfBoundsException> { letters.listIterator(6) }
        // A sublist whose bounds are equal is empty, so its iterator has nothing to give.
        assertFailsWith<NoSuchElementException> { letters.subList(1, 1).iterator().next() }
    }

    @Test
    fun anArrayCollectionIteratesItsArrayAndHandsItOutOnlyWhenTrusted() {
        val backing = arrayOf<Any?>("x", null, 3)
        val trusted = ReadOnlyArrayCollection(backing, true)
        assertEquals(listOf("x", null, 3), trusted.iterator().asSequence().toList())
        assertTrue(trusted.contains(null))
        assertTrue(trusted.containsAll(listOf(3, "x")))
        assertFalse(trusted.containsAll(listOf(3, "y")))
        assertTrue(ReadOnlyArrayCollection(arrayOf<String>(), false).containsAll(emptyList()))
        // A trusted collection over an Object array returns that very array.
        assertSame(backing, trusted.toArray())

        val copied = ReadOnlyArrayCollection(arrayOf("x", "y"), true).toArray()
        // Even though this collection is trusted, its backing array is a String array, so toArray
        // returns a new Object array holding the same elements.
        assertEquals(Array<Any?>::class.java, copied.javaClass)
        assertEquals(listOf("x", "y"), copied.toList())
        // An untrusted collection always returns a copy, never the array it wraps.
        assertNotSame(backing, ReadOnlyArrayCollection(backing, false).toArray())
    }

    @Test
    fun collectChunksSendsListsOfTwentyAndTheRestLast() {
        // Forty-five elements give two full chunks of twenty and a last chunk of five, and
        // flattening them restores the original order.
        val chunks = sequence((1..45).iterator().collectChunks()).toList()
        assertEquals(listOf(20, 20, 5), chunks.map { it.size })
        assertEquals((1..45).toList(), chunks.flatten())
        // Forty elements divide evenly, so no empty trailing chunk follows.
        assertEquals(listOf(20, 20), sequence((1..40).iterator().collectChunks()).map { it.size }.toList())
        // An empty iterator produces no chunks at all, not one empty list.
        assertEquals(0, sequence(emptyList<Int>().iterator().collectChunks()).count())
    }

    /**
     * Passes only when the block throws a T; any other throwable is rethrown, and a block that
     * completes normally fails with an AssertionError.
     */
    private inline fun <reified T : Throwable> assertFailsWith(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            if (e is T) return
            throw e
        }
        throw AssertionError("expected " + T::class.java.name)
    }
}
