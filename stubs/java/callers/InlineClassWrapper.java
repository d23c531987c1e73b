// Stand-in for kotlin-reflect's ValueClassAwareCaller: calls the member, boxing a value-class result through its descriptor.
package callers;

import descriptors.Declaration;

public final class InlineClassWrapper implements Caller {
    public InlineClassWrapper(Caller caller, Declaration descriptor, boolean isDefault) {
    }
}
