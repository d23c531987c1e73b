// Stand-in for FreeMarker's Configuration shared variables: the raw map, its converted entries and the object wrapper that converts them.
package app.templating;

import java.util.HashMap;
import java.util.Map;

public final class SharedVariables {
    public Map<String, Object> rawVariables;
    public final Map<String, ConfigValue> variables = new HashMap<>();
    public final Converter converter = new Converter();

    /** Stand-in for FreeMarker's ObjectWrapper: wraps a plain value as a template value. */
    public static final class Converter {
        /**
         * Never fails, while ObjectWrapper.wrap can throw TemplateModelException.
         */
        public ConfigValue convert(Object value) {
            return new ConfigValue(value);
        }
    }
}
