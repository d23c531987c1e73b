// Stand-in for kotlin-reflect's ClassDescriptor as the value-class helpers see it: name, container, default type and value-class representation.
package descriptorimpl;

import kotlin.reflect.jvm.internal.impl.name.Name;

import descriptors.Classifier;
import types.KotlinType;

public interface NamedDeclaration extends Classifier {
    Name getName();

    Object containingDeclaration();

    KotlinType defaultType();

    /** A ClassMetadata for a value class, otherwise null. */
    Object representation();
}
