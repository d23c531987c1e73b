// Stand-in for kotlin-reflect's TypeSubstitutor: replaces type parameters by the types a substitution maps them to.
package types;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class TypeSubstitutor {
    public final Map<Object, KotlinType> substitution;

    public TypeSubstitutor(Map<Object, KotlinType> substitution) {
        this.substitution = substitution;
    }

    /** The constructor's parameters of the type, each mapped to its argument. */
    public static TypeSubstitutor create(KotlinType type) {
        Map<Object, KotlinType> substitution = new LinkedHashMap<>();
        List<Object> parameters = type.getConstructor().getParameters();
        for (int index = 0; index < parameters.size() && index < type.getArguments().size(); index++) {
            substitution.put(parameters.get(index), type.getArguments().get(index).type());
        }
        return new TypeSubstitutor(substitution);
    }

    /**
     * The variance argument is ignored here; kotlin-reflect's TypeSubstitutor checks it against
     * each projection and returns null on a conflict.
     */
    public KotlinType substitute(KotlinType type, Variance variance) {
        if (type == null) {
            return null;
        }
        KotlinType replacement = substitution.get(type.getConstructor().declarationDescriptor());
        if (replacement != null) {
            return type.isMarkedNullable() ? replacement.makeNullableAsSpecified(true) : replacement;
        }
        List<TypeProjection> arguments = new ArrayList<>();
        for (TypeProjection argument : type.getArguments()) {
            arguments.add(new TypeProjectionImpl(argument.projectionKind(), substitute(argument.type(), argument.projectionKind())));
        }
        return new SimpleTypeImpl(type.getConstructor(), arguments, type.isMarkedNullable(), type.getAnnotations());
    }
}
