package app.registry

import core.Holder
import functions.Producer
import kotlin.jvm.internal.Lambda

class InstanceProvider(arity: Int) : Lambda<Any>(arity), Producer<Any> {

    // Hands out the shared, lazily created Holder.
    override fun invoke(): Any = Holder.lazyInstance.value

    companion object {

        /**
         * Arity 0 matches invoke, which takes no arguments; Java reads INSTANCE as a static field.
         */
        @JvmField
        val INSTANCE = InstanceProvider(0)
    }
}
