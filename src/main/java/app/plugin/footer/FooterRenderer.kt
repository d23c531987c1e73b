/*
 * Sets up a Dokka renderer's template state from RenderingPlugin. The public constructor first
 * runs the variant constructor, which checks that the plugin is present and queries its single
 * template registry. It then creates the extension list, gathers each extension's variables into
 * an insertion-ordered map, loads them converted into the template processor, and keeps the
 * plugin's list of template providers.
 */
package app.plugin.footer

import app.errors.Failures
import dokka.plugin.TemplateRegistry
import app.plugin.rendering.FooterMessage
import app.plugin.rendering.RenderingPlugin
import app.plugin.templates.Extension
import app.plugin.templates.ExtensionFactory
import app.plugin.templates.TemplateHolder
import app.templating.ConfigValue
import com.google.common.util.concurrent.k0_2
import kotlin.jvm.internal.t_2
import org.jetbrains.dokka.DokkaConfiguration
import org.jetbrains.dokka.plugability.DokkaContext
import org.jetbrains.dokka.plugability.throwIllegalQuery
import org.jetbrains.dokka.renderers.Renderer
import java.util.Collections

public abstract class FooterRenderer : Renderer {
    public lateinit var _extensions: List<Extension>

    public lateinit var _templateProviders: List<Any>

    public constructor(context: DokkaContext, @Suppress("UNUSED_PARAMETER") variant: Int) {
        // A context without RenderingPlugin ends in Failures.fail, and a plugin whose own context
        // is null ends the registry query in throwIllegalQuery.
        val plugin = context.plugin(RenderingPlugin::class)
            ?: Failures.fail(
                k0_2.n(t_2.a, RenderingPlugin::class.java, StringBuilder("Plugin "), " is not present in context.")
            )
        val registry: TemplateRegistry = plugin.context?.single(plugin.registryKey()) ?: throwIllegalQuery()
    }

    public constructor(context: DokkaContext) : this(context, 0) {
        // Maps each source set to the source sets it depends on.
        val dependentSourceSets = context.configuration.sourceSets.associate { sourceSet ->
            sourceSet.sourceSetID to context.configuration.sourceSets.map(DokkaConfiguration.DokkaSourceSet::sourceSetID)
                .filter { it in sourceSet.dependentSourceSets }
        }

        _extensions = listOf(
            ExtensionFactory(context)
        )

        val templateHolder = TemplateHolder(context)
        val variables = LinkedHashMap<String, Any?>()
        // Each extension contributes the same single footerMessage entry, so later ones overwrite
        // earlier ones; with the one ExtensionFactory the map ends with just that key.
        for (entries in _extensions.map { Collections.singletonMap("footerMessage", FooterMessage.TEXT) }) {
            for ((key, value) in entries) {
                variables[key] = value
            }
        }

        // Rebuilds the processor's converted variables from the raw map.
        val processor = templateHolder.processor
        // The raw map is a copy, and clearing variables first leaves only the entries converted
        // from it; ConfigValue entries are kept as they are.
        processor.rawVariables = HashMap(variables)
        processor.variables.clear()
        val rawVariables = processor.rawVariables
        if (rawVariables != null) {
            for ((key, value) in rawVariables) {
                val converted = if (value is ConfigValue) value else processor.converter.convert(value)
                processor.variables[key] = converted
            }
        }

        val plugin = context.plugin(RenderingPlugin::class)
            ?: Failures.fail(
                k0_2.n(t_2.a, RenderingPlugin::class.java, StringBuilder("Plugin "), " is not present in context.")
            )
        // Unlike the registry lookup, this query returns a list of providers; a null plugin
        // context again ends in throwIllegalQuery.
        _templateProviders = plugin.context?.get(plugin.listKey()) ?: throwIllegalQuery()

        context.configuration.delayTemplateSubstitution
    }
}
