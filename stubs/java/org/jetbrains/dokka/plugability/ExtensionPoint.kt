// Stand-in for Dokka's ExtensionPoint: the key (plugin class and point name) that plugins add extensions under.
package org.jetbrains.dokka.plugability

data class ExtensionPoint<T : Any>(val pluginClass: String, val pointName: String) {
    override fun toString() = "ExtensionPoint: $pluginClass/$pointName"
}
