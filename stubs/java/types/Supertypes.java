// Stand-in for kotlin-reflect's AbstractTypeConstructor.Supertypes: the computed supertypes.
package types;

import java.util.Collection;

public final class Supertypes {
    public Supertypes(Collection<KotlinType> allSupertypes) {
    }
}
