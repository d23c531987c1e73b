// Stand-in for Dokka's Renderer: the type of a renderer (its render(RootPageNode) is not called here).
package org.jetbrains.dokka.renderers

interface Renderer
