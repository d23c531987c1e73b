// Stand-in for kotlin-reflect's ContextReceiver/ExtensionReceiver value: the receiving type, its owner and an optional label.
package receivers;

import types.KotlinType;

public final class ContextReceiver {
    private final KotlinType type;
    private final Object label;

    public ContextReceiver(Object owner, KotlinType type, Object label) {
        this.type = type;
        this.label = label;
    }

    public KotlinType getType() {
        return type;
    }

    public Object label() {
        return label;
    }
}
