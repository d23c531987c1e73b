// Stand-in for kotlin-reflect's ValueClassAwareCaller: calls the member, boxing a value-class result through its descriptor.
package callers;

import descriptors.Declaration;

public final class InlineClassWrapper implements Caller {
    public final Caller caller;
    public final Declaration descriptor;
    public final boolean isDefault;

    public InlineClassWrapper(Caller caller, Declaration descriptor, boolean isDefault) {
        this.caller = caller;
        this.descriptor = descriptor;
        this.isDefault = isDefault;
    }

    @Override
    public Object call(Object[] args) {
        return caller.call(args);
    }
}
