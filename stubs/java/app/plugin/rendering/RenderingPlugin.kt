// Stand-in for Dokka's DokkaBase: its outputWriter and htmlPreprocessors extension points, extended by the file writer, the root creator and the package-list creator.
package app.plugin.rendering

import dokka.plugin.DefaultPageTransformer
import dokka.plugin.DokkaSetup
import dokka.plugin.PackageListTransformer
import dokka.plugin.TemplateRegistry
import org.jetbrains.dokka.plugability.DokkaContext
import org.jetbrains.dokka.plugability.DokkaPlugin
import org.jetbrains.dokka.plugability.ExtensionPoint
import org.jetbrains.dokka.transformers.pages.PageTransformer

class RenderingPlugin : DokkaPlugin() {
    /**
     * Typed as TemplateRegistry here, whereas DokkaBase's outputWriter point takes OutputWriter
     * extensions.
     */
    private val outputWriter = ExtensionPoint<TemplateRegistry>(RenderingPlugin::class.java.name, "outputWriter")

    private val htmlPreprocessors = ExtensionPoint<PageTransformer>(RenderingPlugin::class.java.name, "htmlPreprocessors")

    fun registryKey(): ExtensionPoint<TemplateRegistry> = outputWriter

    fun listKey(): ExtensionPoint<PageTransformer> = htmlPreprocessors

    override fun extensions(context: DokkaContext): Map<ExtensionPoint<*>, List<Any>> = mapOf(
        outputWriter to listOf(DokkaSetup(context)),
        htmlPreprocessors to listOf(DefaultPageTransformer.INSTANCE, PackageListTransformer(context))
    )
}
