// Stand-in for Dokka's DocumentableSourceLanguageParser (analysis-kotlin-api): the type of the extension that tells a documentable's source language.
package org.jetbrains.dokka.analysis.kotlin.internal

interface DocumentableSourceLanguageParser
