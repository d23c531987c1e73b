// Stand-in for kotlin-reflect's ReceiverParameterDescriptorImpl: a receiver of a callable, by its value.
package impl;

import annotations.Annotations;
import app.cache.keys.MemberRef;
import receivers.ContextReceiver;
import types.KotlinType;

public final class ReceiverParameter {
    public final Object owner;
    private final ContextReceiver value;
    public final Annotations annotations;
    public final MemberRef name;

    public ReceiverParameter(Object owner, ContextReceiver value, Annotations annotations, MemberRef name) {
        this.owner = owner;
        this.value = value;
        this.annotations = annotations;
        this.name = name;
    }

    public KotlinType getType() {
        return value.getType();
    }

    public ContextReceiver value() {
        return value;
    }
}
