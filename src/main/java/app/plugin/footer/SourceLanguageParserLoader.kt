/*
 * Fetches, at construction, the Kotlin analysis plugin from the Dokka context and queries its
 * single DocumentableSourceLanguageParser, then reads ParserRegistry.ID. A missing plugin ends in
 * Failures.fail, and a plugin without its own context ends in throwIllegalQuery.
 */
package app.plugin.footer

import app.analysis.ParserRegistry
import app.errors.Failures
import com.google.common.util.concurrent.k0_2
import kotlin.jvm.internal.t_2
import org.jetbrains.dokka.analysis.kotlin.internal.DocumentableSourceLanguageParser
import org.jetbrains.dokka.analysis.kotlin.internal.InternalKotlinAnalysisPlugin
import org.jetbrains.dokka.plugability.DokkaContext
import org.jetbrains.dokka.plugability.throwIllegalQuery

public abstract class SourceLanguageParserLoader(context: DokkaContext) {
    init {
        val plugin = context.plugin(InternalKotlinAnalysisPlugin::class)
            ?: Failures.fail(
                k0_2.n(
                    t_2.a,
                    InternalKotlinAnalysisPlugin::class.java,
                    StringBuilder("Plugin "),
                    " is not present in context."
                )
            )
        val parser: DocumentableSourceLanguageParser =
            plugin.context?.single(plugin.documentableSourceLanguageParser) ?: throwIllegalQuery()
        val id = ParserRegistry.ID
    }
}
