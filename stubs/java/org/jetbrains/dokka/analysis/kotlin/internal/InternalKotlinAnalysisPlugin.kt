// Stand-in for Dokka's InternalKotlinAnalysisPlugin (analysis-kotlin-api): its documentableSourceLanguageParser extension point, which an analysis plugin extends.
package org.jetbrains.dokka.analysis.kotlin.internal

import org.jetbrains.dokka.plugability.DokkaPlugin
import org.jetbrains.dokka.plugability.ExtensionPoint

class InternalKotlinAnalysisPlugin : DokkaPlugin() {
    val documentableSourceLanguageParser =
        ExtensionPoint<DocumentableSourceLanguageParser>(InternalKotlinAnalysisPlugin::class.java.name, "documentableSourceLanguageParser")
}
