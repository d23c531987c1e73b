// Stand-in for FreeMarker's TemplateModel: a value in the form a template reads it.
package app.templating;

public final class ConfigValue {
    public final Object value;

    public ConfigValue(Object value) {
        this.value = value;
    }
}
