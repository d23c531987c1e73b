// Stand-in for the minifier's shared throw helper that Dokka's inlined plugin<T>() calls: throws IllegalStateException with the message.
package app.errors

object Failures {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
