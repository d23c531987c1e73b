// Stand-in for Dokka base's TemplateModelFactory: the type of a template-model factory (its build calls are not made here).
package app.plugin.templates;

public interface Extension {
}
