// Stand-in for the Jackson type reference that Dokka's inlined configuration<DokkaBase, DokkaBaseConfiguration>() makes: the base plugin's block type.
package app.plugin.footer

import app.plugin.rendering.RenderingConfiguration
import com.fasterxml.jackson.core.type.TypeReference

class ConfigBlockType : TypeReference<RenderingConfiguration>()
