// Stand-in for kotlin-reflect's annotation-proxy lambdas: kind 2 renders the proxy's toString, "@" + class + "(" + values + ")".
package initializers;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ProxyInitializer implements Function0<Object> {
    public final Class<?> annotationClass;
    public final Map<String, Object> values;

    public ProxyInitializer(int kind, Class<?> annotationClass, Map<String, Object> values) {
        this.annotationClass = annotationClass;
        this.values = values;
    }

    @Override
    public Object invoke() {
        StringBuilder builder = new StringBuilder("@").append(annotationClass.getCanonicalName()).append('(');
        String separator = "";
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // Primitive arrays print by String.valueOf here, while kotlin-reflect spells their
            // contents out as it does for Object arrays.
            String text = value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value);
            builder.append(separator).append(entry.getKey()).append('=').append(text);
            separator = ", ";
        }
        return builder.append(')').toString();
    }
}
