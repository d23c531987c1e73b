// Stand-in for kotlin-reflect's TypeAliasConstructorDescriptorImpl: a class constructor seen through a type alias.
package impl;

import annotations.Annotations;
import descriptors.FunctionDescriptor;

public final class AliasConstructor extends FunctionDescriptorImpl {
    public final Object storageManager;
    public final AliasDescriptor typeAliasDescriptor;
    public final FunctionDescriptor underlyingConstructor;
    public final Object original;
    public final Annotations annotations;
    public final Object kind;
    public final Object source;

    public AliasConstructor(Object storageManager, AliasDescriptor typeAliasDescriptor, FunctionDescriptor underlyingConstructor, Object original,
            Annotations annotations, Object kind, Object source) {
        this.storageManager = storageManager;
        this.typeAliasDescriptor = typeAliasDescriptor;
        this.underlyingConstructor = underlyingConstructor;
        this.original = original;
        this.annotations = annotations;
        this.kind = kind;
        this.source = source;
    }
}
