// Stand-in for kotlin-reflect's ReceiverParameterDescriptorImpl: a receiver of a callable, by its value.
package impl;

import annotations.Annotations;
import app.cache.keys.MemberRef;
import receivers.ContextReceiver;
import types.KotlinType;

public final class ReceiverParameter {
    private final ContextReceiver value;

    /**
     * Keeps only the value; owner, annotations and name are dropped, where kotlin-reflect's
     * descriptor keeps them.
     */
    public ReceiverParameter(Object owner, ContextReceiver value, Annotations annotations, MemberRef name) {
        this.value = value;
    }

    public KotlinType getType() {
        return value.getType();
    }

    public ContextReceiver value() {
        return value;
    }
}
