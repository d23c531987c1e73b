// Stand-in for Dokka's DokkaBaseConfiguration: the base plugin's configuration block, as JSON or XML binds it.
package app.plugin.rendering

import org.jetbrains.dokka.plugability.ConfigurableBlock

class RenderingConfiguration : ConfigurableBlock {
    /**
     * Only the footer is bound; DokkaBaseConfiguration has further fields.
     */
    var footerMessage: String? = null
}
