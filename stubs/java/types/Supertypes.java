// Stand-in for kotlin-reflect's AbstractTypeConstructor.Supertypes: the computed supertypes.
package types;

import java.util.Collection;

public final class Supertypes {
    public final Collection<KotlinType> allSupertypes;

    public Supertypes(Collection<KotlinType> allSupertypes) {
        this.allSupertypes = allSupertypes;
    }
}
