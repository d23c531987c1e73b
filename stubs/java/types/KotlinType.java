// Stand-in for kotlin-reflect's KotlinType: a type's constructor, arguments, annotations and nullability.
package types;

import java.util.List;

import annotations.Annotations;
import scopes.MemberScope;

public interface KotlinType {
    TypeConstructor getConstructor();

    List<TypeProjection> getArguments();

    Annotations getAnnotations();

    boolean isMarkedNullable();

    KotlinType makeNullableAsSpecified(boolean nullable);

    /** The constructor under the name the value-class helpers call. */
    default TypeConstructor typeConstructor() {
        return getConstructor();
    }

    default MemberScope memberScope() {
        return getConstructor().memberScope();
    }
}
