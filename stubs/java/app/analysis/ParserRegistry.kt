// Stand-in for the analysis-API constant that Dokka's NavigationDataProvider reads and drops at construction (the code does not show which): the parser's extension-point name.
package app.analysis

object ParserRegistry {
    val ID: String = "documentableSourceLanguageParser"
}
