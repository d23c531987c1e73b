// Stand-in for Dokka's DokkaPlugin: the context a plugin is installed in and the extensions it adds; and throwIllegalQuery.
package org.jetbrains.dokka.plugability

abstract class DokkaPlugin {
    /** Set when the plugin is installed in a context. */
    var context: DokkaContext? = null

    /** The extensions this plugin adds, by the extension point (its own or another plugin's) they extend. */
    open fun extensions(context: DokkaContext): Map<ExtensionPoint<*>, List<Any>> = emptyMap()
}

fun throwIllegalQuery(): Nothing =
    throw IllegalStateException("Querying about plugins is only possible with dokka context initialised")
