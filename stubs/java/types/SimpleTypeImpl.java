// Stand-in for kotlin-reflect's SimpleTypeImpl: a constructor with arguments, annotations and nullability.
package types;

import java.util.Collections;
import java.util.List;

import annotations.Annotations;

public final class SimpleTypeImpl implements KotlinType {
    public static final Annotations NO_ANNOTATIONS = () -> Collections.emptyIterator();

    private final TypeConstructor constructor;
    private final List<TypeProjection> arguments;
    private final boolean nullable;
    private final Annotations annotations;

    public SimpleTypeImpl(TypeConstructor constructor, List<TypeProjection> arguments, boolean nullable, Annotations annotations) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
        this.annotations = annotations == null ? NO_ANNOTATIONS : annotations;
    }

    @Override
    public TypeConstructor getConstructor() {
        return constructor;
    }

    @Override
    public List<TypeProjection> getArguments() {
        return arguments;
    }

    @Override
    public Annotations getAnnotations() {
        return annotations;
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public KotlinType makeNullableAsSpecified(boolean nullable) {
        return nullable == this.nullable ? this : new SimpleTypeImpl(constructor, arguments, nullable, annotations);
    }
}
