// Stand-in for kotlin-reflect's IntersectionTypeConstructor: the intersected types and an optional alternative.
package types;

import java.util.Collection;

public interface IntersectionTypeConstructor extends TypeConstructor {
    KotlinType getAlternativeType();

    Collection<KotlinType> getIntersectedTypes();
}
