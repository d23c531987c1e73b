// Stand-in for Dokka base's DefaultTemplateModelFactory: the template-model factory of a context.
package app.plugin.templates;

import org.jetbrains.dokka.plugability.DokkaContext;

public final class ExtensionFactory implements Extension {
    /**
     * The context is dropped, while DefaultTemplateModelFactory keeps it.
     */
    public ExtensionFactory(DokkaContext context) {
    }
}
