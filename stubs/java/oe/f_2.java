// Stand-in for kotlinx-coroutines' SafeCollector (internal there): the collector handed to a flow block; it passes each value to the downstream collector.
package oe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class f_2 implements FlowCollector<Object> {
    public final FlowCollector<Object> collector;

    /**
     * collectContext is ignored; SafeCollector throws when emit runs in another context.
     */
    public f_2(FlowCollector<Object> collector, CoroutineContext collectContext) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return collector.emit(value, continuation);
    }

    /** The real collector releases the continuation it intercepted; this one keeps none. */
    public void releaseIntercepted() {
    }
}
