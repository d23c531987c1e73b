// Stand-in for kotlin-reflect's AbstractTypeConstructor: computes its supertypes on demand.
package types;

import java.util.Collection;

public interface SupertypeHolder {
    Collection<KotlinType> computeSupertypes();
}
