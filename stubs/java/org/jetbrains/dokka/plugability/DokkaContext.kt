// Stand-in for Dokka's DokkaContext: a run's configuration, the plugins installed in it and the extensions they add.
package org.jetbrains.dokka.plugability

import org.jetbrains.dokka.DokkaConfiguration
import kotlin.reflect.KClass

class DokkaContext(val configuration: DokkaConfiguration, plugins: List<DokkaPlugin>) {
    private val plugins = plugins.toList()

    init {
        this.plugins.forEach { it.context = this }
    }

    /** Made on the first query, once for the context, from every plugin's extensions. */
    private val extensions: Map<ExtensionPoint<*>, List<Any>> by lazy {
        // Extensions stay in plugin order and none is dropped; Dokka's context also orders them by
        // their before/after rules and drops overridden ones.
        val all = LinkedHashMap<ExtensionPoint<*>, MutableList<Any>>()
        for (plugin in this.plugins) {
            for ((point, added) in plugin.extensions(this)) {
                all.getOrPut(point) { ArrayList() }.addAll(added)
            }
        }
        all
    }

    /** The installed plugin of exactly this class, or null. */
    fun <T : DokkaPlugin> plugin(kclass: KClass<T>): T? =
        plugins.firstOrNull { it.javaClass == kclass.java }?.let { kclass.java.cast(it) }

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(point: ExtensionPoint<T>): List<T> = extensions[point].orEmpty() as List<T>

    fun <T : Any> single(point: ExtensionPoint<T>): T {
        val found = get(point)
        if (found.size != 1) {
            throw IllegalStateException("$point was expected to have exactly one extension registered, but ${found.size} found.")
        }
        return found[0]
    }
}
