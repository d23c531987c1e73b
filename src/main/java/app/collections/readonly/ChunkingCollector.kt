package app.collections.readonly

// Sends the iterator's elements in lists of 20; the last list may be shorter.
public fun <T> Iterator<T>.collectChunks(): suspend SequenceScope<List<T>>.() -> Unit = {
    val size = 20
    var index = 0
    var list: MutableList<T> = ArrayList<T>(size)

    for (e in this@collectChunks) {
        if (index > 0) { --index; continue }
        list.add(e)
        if (list.size == size) {
            // A new list is made after each send, so a list that has been sent is never added to
            // again.
            yield(list)
            list = ArrayList<T>(size)
            index = 0
        }
    }

    if (list.isNotEmpty())
        yield(
            list
        )
}
