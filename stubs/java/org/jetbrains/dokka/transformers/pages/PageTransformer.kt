// Stand-in for Dokka's PageTransformer: the type of a page-tree transformer (its invoke(RootPageNode) is not called here).
package org.jetbrains.dokka.transformers.pages

interface PageTransformer
