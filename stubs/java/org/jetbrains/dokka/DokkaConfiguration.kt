// Stand-in for Dokka's DokkaConfiguration: the settings of a run that the renderer, the writer and the plugin-configuration loader read.
package org.jetbrains.dokka

import java.io.File

class DokkaConfiguration(
    val outputDir: File,
    val sourceSets: List<DokkaSourceSet>,
    val pluginsConfiguration: List<PluginConfiguration>,
    val delayTemplateSubstitution: Boolean
) {
    /** A source set, by its id, with the ids of the source sets it depends on. */
    class DokkaSourceSet(val sourceSetID: String, val dependentSourceSets: Set<String>)

    /** One plugin's settings: the plugin's qualified class name and its values in JSON or XML. */
    class PluginConfiguration(val fqPluginName: String, val serializationFormat: SerializationFormat, val values: String)

    enum class SerializationFormat { JSON, XML }
}
