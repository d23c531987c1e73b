// Stand-in for kotlin-reflect's TypeAliasConstructorDescriptorImpl: a class constructor seen through a type alias.
package impl;

import annotations.Annotations;
import descriptors.FunctionDescriptor;

public final class AliasConstructor extends FunctionDescriptorImpl {
    /**
     * Every argument is dropped, unlike TypeAliasConstructorDescriptorImpl, which keeps the alias
     * and the underlying constructor.
     */
    public AliasConstructor(Object storageManager, AliasDescriptor typeAliasDescriptor, FunctionDescriptor underlyingConstructor, Object original,
            Annotations annotations, Object kind, Object source) {
    }
}
