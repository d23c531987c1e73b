// Stand-in for kotlin-reflect's ValueClassRepresentation: a value class's underlying properties as (name, type) pairs; one for an inline class, more for a multi-field one.
package descriptors;

import java.util.List;

import kotlin.Pair;

public final class ClassMetadata {
    public List<Pair<Object, Object>> properties;
}
