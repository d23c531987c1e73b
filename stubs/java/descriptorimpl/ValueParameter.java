// Stand-in for kotlin-reflect's ValueParameterDescriptor (and receiver parameters): a parameter's type.
package descriptorimpl;

import types.KotlinType;

public interface ValueParameter {
    KotlinType getType();
}
