// Stand-in for the collector of kotlinx-coroutines' Flow.takeWhile: passes values on while the predicate holds, then aborts the flow.
package ne

import kotlinx.coroutines.flow.FlowCollector

class n_2(
    @JvmField val predicate: suspend (Any?) -> Boolean,
    @JvmField val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            collector.emit(value)
        } else {
            throw oe.a_2(this)
        }
    }
}
