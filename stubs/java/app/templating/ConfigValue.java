// Stand-in for FreeMarker's TemplateModel: a value in the form a template reads it.
package app.templating;

public final class ConfigValue {
    /**
     * The value is dropped; nothing reads it back.
     */
    public ConfigValue(Object value) {
    }
}
