// Stand-in for kotlin-reflect's functionTypes.kt: the parts of a function type and building one.
package builtins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import annotations.Annotations;
import descriptorimpl.ClassDescriptor;
import descriptorimpl.PackageFragmentImpl;
import functionkinds.SuspendFunction;
import types.KotlinType;
import types.SimpleTypeImpl;
import types.TypeProjection;
import types.TypeProjectionImpl;

public final class FunctionTypes {
    public static final FqName extensionFunctionType = new FqName("kotlin.ExtensionFunctionType");
    private static final FqName COROUTINES = new FqName("kotlin.coroutines");

    private FunctionTypes() {
    }

    /** SuspendFunction for kotlin.coroutines.SuspendFunctionN, otherwise null. */
    public static Object functionKind(Object classifier) {
        if (!(classifier instanceof ClassDescriptor)) {
            // Here FunctionN and the KFunction kinds give null, while kotlin-reflect reports each
            // as its own kind.
            return null;
        }
        ClassDescriptor descriptor = (ClassDescriptor) classifier;
        Object container = descriptor.getContainingDeclaration();
        if (container instanceof PackageFragmentImpl && ((PackageFragmentImpl) container).fqName.equals(COROUTINES)
                && descriptor.getName().asString().matches("SuspendFunction\\d+")) {
            return SuspendFunction.INSTANCE;
        }
        return null;
    }

    private static boolean isExtension(KotlinType type) {
        return type.getAnnotations().findAnnotation(extensionFunctionType) != null;
    }

    public static KotlinType receiverType(KotlinType type) {
        return isExtension(type) ? type.getArguments().get(0).type() : null;
    }

    /** Types here carry no context-receiver count, so there are none. */
    public static List contextReceiverTypes(KotlinType type) {
        return Collections.emptyList();
    }

    /** The arguments between the receiver (if any) and the return type. */
    public static List valueParameterProjections(KotlinType type) {
        List<TypeProjection> arguments = type.getArguments();
        return arguments.subList(isExtension(type) ? 1 : 0, arguments.size() - 1);
    }

    public static KotlinType returnType(KotlinType type) {
        List<TypeProjection> arguments = type.getArguments();
        return arguments.get(arguments.size() - 1).type();
    }

    public static KotlinType createFunctionType(BuiltIns builtIns, Annotations annotations, KotlinType receiverType, List contextReceiverTypes,
            List parameterTypes, KotlinType returnType, boolean suspend) {
        List<TypeProjection> arguments = new ArrayList<>();
        for (Object type : contextReceiverTypes) {
            arguments.add(new TypeProjectionImpl((KotlinType) type));
        }
        if (receiverType != null) {
            arguments.add(new TypeProjectionImpl(receiverType));
        }
        for (Object type : parameterTypes) {
            arguments.add(new TypeProjectionImpl((KotlinType) type));
        }
        arguments.add(new TypeProjectionImpl(returnType));
        int parameterCount = arguments.size() - 1;
        ClassDescriptor function = suspend ? builtIns.getSuspendFunction(parameterCount) : builtIns.getFunction(parameterCount);
        // The annotations pass unchanged here, while kotlin-reflect adds ExtensionFunctionType for
        // a receiver. So receiverType finds one only if the caller's annotations already carry it.
        return new SimpleTypeImpl(function.typeConstructor(), arguments, false, annotations);
    }
}
