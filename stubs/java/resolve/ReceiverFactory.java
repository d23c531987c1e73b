// Stand-in for kotlin-reflect's DescriptorFactory.createExtensionReceiverParameterForCallable: none without a type.
package resolve;

import annotations.Annotations;
import impl.ReceiverParameter;
import receivers.ContextReceiver;
import types.KotlinType;

public final class ReceiverFactory {
    private ReceiverFactory() {
    }

    public static ReceiverParameter createExtensionReceiver(Object owner, KotlinType type, Annotations annotations) {
        return type == null ? null : new ReceiverParameter(owner, new ContextReceiver(owner, type, null), annotations, null);
    }
}
