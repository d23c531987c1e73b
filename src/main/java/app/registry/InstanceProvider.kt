/*
 * Wraps the read of Holder.lazyInstance.value in a no-argument function object, shared through one
 * static instance.
 */
package app.registry

import core.Holder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class InstanceProvider(arity: Int) : Lambda<Any>(arity), Function0<Any> {

    // Hands out the shared, lazily created Holder.
    override fun invoke(): Any = Holder.lazyInstance.value

    companion object {

        @JvmField
        val INSTANCE = InstanceProvider(0)
    }
}
