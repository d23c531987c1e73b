// Stand-in for kotlin-stdlib's SynchronizedLazyImpl: computes its value once, on first use.
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * toString is Object's, while kotlin-stdlib's lazy prints its value, or "Lazy value not
 * initialized yet.".
 */
public final class LazyValue implements Lazy<Object> {
    private Function0<?> initializer;
    private Object value;

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }
}
