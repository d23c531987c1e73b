// Stand-in for kotlin-reflect's KTypeParameterImpl: a type parameter by its descriptor.
package runtime;

import descriptors.TypeParameter;

public interface TypeParameterImpl {
    TypeParameter getDescriptor();
}
