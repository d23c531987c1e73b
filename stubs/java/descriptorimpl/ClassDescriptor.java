// Stand-in for kotlin-reflect's ClassDescriptor: a class's container, name, kind and type constructor.
package descriptorimpl;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.name.Name;

import types.KotlinType;
import types.TypeConstructor;

public interface ClassDescriptor {
    Object getContainingDeclaration();

    Name getName();

    ClassKind getKind();

    ClassDescriptor getOriginal();

    TypeConstructor typeConstructor();

    boolean isValue();

    /** The type of a value class's single property, or null. */
    KotlinType underlyingType();
}
