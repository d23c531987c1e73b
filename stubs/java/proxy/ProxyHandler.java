// Stand-in for kotlin-reflect's annotation-proxy invocation handler: annotationType, toString, hashCode, equals and the member values.
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public final class ProxyHandler implements InvocationHandler {
    private final Class<?> annotationClass;
    private final Map<String, Object> values;
    private final Lazy<?> toStringValue;
    private final Lazy<?> hashCodeValue;
    private final List<Method> methods;

    public ProxyHandler(Class<?> annotationClass, Map<String, Object> values, Lazy<?> toStringValue, Lazy<?> hashCodeValue, List<Method> methods) {
        this.annotationClass = annotationClass;
        this.values = values;
        this.toStringValue = toStringValue;
        this.hashCodeValue = hashCodeValue;
        this.methods = methods;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (name.equals("annotationType")) {
            return annotationClass;
        }
        // The parameter count is checked here for toString and hashCode; kotlin-reflect's handler
        // answers them by name alone.
        if (name.equals("toString") && method.getParameterCount() == 0) {
            return toStringValue.getValue();
        }
        if (name.equals("hashCode") && method.getParameterCount() == 0) {
            return hashCodeValue.getValue();
        }
        if (name.equals("equals") && method.getParameterCount() == 1) {
            return equalTo(args[0]);
        }
        if (values.containsKey(name)) {
            return values.get(name);
        }
        // Throws IllegalStateException, where kotlin-reflect's handler throws
        // KotlinReflectionInternalError with this message.
        throw new IllegalStateException("Method is not supported: " + method + " (args: " + Arrays.toString(args) + ")");
    }

    /** Same annotation type and, member by member, equal values (arrays by content). */
    private boolean equalTo(Object other) {
        if (!annotationClass.isInstance(other)) {
            return false;
        }
        for (Method method : methods) {
            Object mine = values.get(method.getName());
            Object theirs;
            try {
                method.setAccessible(true);
                theirs = method.invoke(other);
            } catch (ReflectiveOperationException e) {
                return false;
            }
            if (!Arrays.deepEquals(new Object[] {mine}, new Object[] {theirs})) {
                return false;
            }
        }
        return true;
    }
}
