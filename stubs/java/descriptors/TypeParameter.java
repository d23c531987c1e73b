// Stand-in for kotlin-reflect's TypeParameterDescriptor: a type parameter and its upper bounds.
package descriptors;

import java.util.List;

import types.KotlinType;

public interface TypeParameter {
    List<KotlinType> getUpperBounds();
}
