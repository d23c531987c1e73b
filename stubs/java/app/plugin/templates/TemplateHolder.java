// Stand-in for Dokka base's HtmlTemplater: its FreeMarker configuration, which keeps the templates' shared variables.
package app.plugin.templates;

import app.templating.SharedVariables;
import org.jetbrains.dokka.plugability.DokkaContext;

public final class TemplateHolder {
    public final SharedVariables processor = new SharedVariables();

    /**
     * The context is ignored; HtmlTemplater configures FreeMarker from it.
     */
    public TemplateHolder(DokkaContext context) {
    }
}
