// Stand-in for Dokka base's default footer message (DokkaBaseConfiguration.defaultFooterMessage).
package app.plugin.rendering

import java.time.Year

object FooterMessage {
    val TEXT: String = "© " + Year.now().value + " Copyright"
}
