/*
 * Checks at construction whether the Dokka configuration carries settings for RenderingPlugin. The
 * entry is parsed as JSON or XML, according to its declared serialization format, into a
 * ConfigBlockType block, and a non-null block ends in ConfigGuard.reject; with no entry,
 * construction goes on.
 */
package app.plugin.footer

import app.config.ConfigGuard
import app.plugin.rendering.RenderingPlugin
import com.fasterxml.jackson.dataformat.xml.JacksonXmlModule
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import org.jetbrains.dokka.DokkaConfiguration
import org.jetbrains.dokka.plugability.ConfigurableBlock
import org.jetbrains.dokka.plugability.DokkaContext
import org.jetbrains.dokka.transformers.pages.PageTransformer
import org.jetbrains.dokka.utilities.TypeReference
import org.jetbrains.dokka.utilities.parseJson

abstract class PluginConfigLoader(context: DokkaContext) : PageTransformer {
    init {
        // Entries match on the plugin's fully qualified class name, and the first match wins.
        val config = context.configuration.pluginsConfiguration.find {
            it.fqPluginName == RenderingPlugin::class.qualifiedName
        }

        val block: ConfigurableBlock? = if (config != null) when (config.serializationFormat) {
            DokkaConfiguration.SerializationFormat.JSON -> parseJson(config.values, TypeReference(ConfigBlockType()))
            DokkaConfiguration.SerializationFormat.XML -> {
                // Wrapping is on by default, so XML lists are read from inside a wrapper element.
                val xmlMapper = XmlMapper(
                    JacksonXmlModule().apply { setDefaultUseWrapper(true) })
                xmlMapper.readValue(config.values, ConfigBlockType())
            }
        } else null

        // A loaded configuration block is rejected.
        if (block != null) ConfigGuard.reject()
    }
}
