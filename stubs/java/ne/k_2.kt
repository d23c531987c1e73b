// Stand-in for the collector of kotlinx-coroutines' Flow.dropWhile: drops values while the predicate holds, then passes every value on.
package ne

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class k_2(
    @JvmField val matched: Ref.BooleanRef,
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (matched.element) {
            collector.emit(value)
        } else if (!predicate(value)) {
            matched.element = true
            collector.emit(value)
        }
    }
}
