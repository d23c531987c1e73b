// Stand-in for kotlin-reflect's ClassicTypeSystemContext as the app's minifier named it and its members (kotlin-reflect 2.1.21 ships that interface with its default bodies stripped, so it cannot be implemented): the members MessengerClient's type-11 role implements, over kotlin-reflect's real type classes.
package yd;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

/**
 * The members documented as isStubType and isStubTypeForBuilderInference return void here, where
 * ClassicTypeSystemContext returns a Boolean. The second asFlexibleType and
 * fastCorrespondingSupertypes also return void, where the real ones give a nullable
 * FlexibleTypeMarker and a nullable list of simple types. The variance and recursive-bounds
 * members take TypeParameterDescriptor, and original takes DefinitelyNotNullType, where the real
 * receivers are TypeParameterMarker and DefinitelyNotNullTypeMarker.
 */
public interface b_2 {
    /** isClassType */
    boolean A(SimpleTypeMarker simpleType);

    /** getVariance (of a type argument) */
    TypeVariance B(TypeArgumentMarker projection);

    /** withNullability */
    SimpleTypeMarker C(SimpleTypeMarker simpleType, boolean nullable);

    /** isNothingConstructor */
    boolean D(TypeConstructorMarker typeConstructor);

    /** getArgumentOrNull */
    TypeArgumentMarker F(SimpleTypeMarker simpleType, int index);

    /** isOldCapturedType */
    boolean G(CapturedTypeMarker capturedType);

    /** makeSimpleTypeDefinitelyNotNullOrNotNull */
    SimpleType H(SimpleTypeMarker simpleType);

    /** upperBoundIfFlexible */
    SimpleTypeMarker I(KotlinTypeMarker type);

    /** isClassTypeConstructor */
    boolean J(TypeConstructorMarker typeConstructor);

    /** asCapturedType */
    CapturedTypeMarker K(SimpleTypeMarker simpleType);

    /** isDenotable */
    boolean L(TypeConstructorMarker typeConstructor);

    /** isCapturedType */
    boolean M(SimpleTypeMarker simpleType);

    /** getArgument */
    TypeArgumentMarker N(KotlinTypeMarker type, int index);

    /** isNothing */
    boolean O(SimpleTypeMarker simpleType);

    /** isProjectionNotNull */
    boolean P(CapturedTypeMarker capturedType);

    /** isIntersection */
    boolean Q(TypeConstructorMarker typeConstructor);

    /** get (from a type argument list) */
    TypeArgumentMarker R(TypeArgumentListMarker arguments, int index);

    /** intersectTypes */
    UnwrappedType S(ArrayList<?> list);

    /** isSingleClassifierType */
    boolean T(SimpleTypeMarker simpleType);

    /** identicalArguments */
    boolean U(SimpleTypeMarker first, SimpleTypeMarker second);

    /** size (of a type argument list) */
    int V(TypeArgumentListMarker arguments);

    /** hasFlexibleNullability */
    boolean W(KotlinTypeMarker type);

    /** asTypeArgument */
    TypeArgumentMarker Y(KotlinTypeMarker type);

    /** getTypeParameterClassifier */
    TypeParameterMarker Z(TypeConstructorMarker typeConstructor);

    /** isMarkedNullable */
    boolean a0(SimpleTypeMarker simpleType);

    /** asFlexibleType */
    FlexibleTypeMarker b0(KotlinTypeMarker type);

    /** isStubType */
    void c(SimpleTypeMarker simpleType);

    /** areEqualTypeConstructors */
    boolean c0(TypeConstructorMarker first, TypeConstructorMarker second);

    /** argumentsCount */
    int d(KotlinTypeMarker type);

    /** upperBound */
    SimpleTypeMarker d0(FlexibleTypeMarker flexibleType);

    /** getParameter */
    TypeParameterMarker e(TypeConstructorMarker typeConstructor, int index);

    /** isCommonFinalClassConstructor */
    boolean e0(TypeConstructorMarker typeConstructor);

    /** getVariance (of a type parameter) */
    TypeVariance f(TypeParameterDescriptor typeParameter);

    /** isAnyConstructor */
    boolean f0(TypeConstructorMarker typeConstructor);

    /** asFlexibleType */
    void g(KotlinTypeMarker type);

    /** lowerType */
    KotlinTypeMarker g0(CapturedTypeMarker capturedType);

    /** asArgumentList */
    TypeArgumentListMarker h(SimpleTypeMarker simpleType);

    /** isIntegerLiteralType */
    boolean h0(SimpleTypeMarker simpleType);

    /** asSimpleType */
    SimpleTypeMarker i(KotlinTypeMarker type);

    /** originalIfDefinitelyNotNullable */
    SimpleTypeMarker i0(SimpleTypeMarker simpleType);

    /** typeConstructor (of any type) */
    TypeConstructorMarker j(KotlinTypeMarker type);

    /** isStarProjection */
    boolean k(TypeArgumentMarker projection);

    /** typeConstructor (of a captured type) */
    CapturedTypeConstructorMarker k0(CapturedTypeMarker capturedType);

    /** projection */
    TypeArgumentMarker l(CapturedTypeConstructorMarker marker);

    /** parametersCount */
    int l0(TypeConstructorMarker typeConstructor);

    /** hasRecursiveBounds */
    boolean m(TypeParameterDescriptor typeParameter, TypeConstructorMarker typeConstructor);

    /** original */
    SimpleType m0(DefinitelyNotNullType marker);

    /** isIntegerLiteralTypeConstructor */
    boolean n(TypeConstructorMarker typeConstructor);

    /** captureStatus */
    CaptureStatus n0(CapturedTypeMarker capturedType);

    /** isStubTypeForBuilderInference */
    void o(SimpleTypeMarker simpleType);

    /** makeDefinitelyNotNullOrNotNull */
    KotlinTypeMarker o0(KotlinTypeMarker type);

    /** isRawType */
    boolean p(KotlinTypeMarker type);

    /** makeNullable */
    KotlinTypeMarker p0(KotlinTypeMarker type);

    /** lowerBound */
    SimpleTypeMarker q(FlexibleTypeMarker flexibleType);

    /** asDefinitelyNotNullType */
    DefinitelyNotNullTypeMarker q0(SimpleTypeMarker simpleType);

    /** lowerBoundIfFlexible */
    SimpleTypeMarker r(KotlinTypeMarker type);

    /** possibleIntegerTypes */
    Collection<KotlinTypeMarker> s(SimpleTypeMarker simpleType);

    /** substitutionSupertypePolicy */
    TypeCheckerState.SupertypesPolicy u(SimpleTypeMarker simpleType);

    /** isDefinitelyNotNullType */
    boolean v(KotlinTypeMarker type);

    /** createFlexibleType */
    KotlinTypeMarker w(SimpleTypeMarker first, SimpleTypeMarker second);

    /** typeConstructor (of a simple type) */
    TypeConstructorMarker x(SimpleTypeMarker simpleType);

    /** fastCorrespondingSupertypes (none known) */
    void y(SimpleTypeMarker simpleType, TypeConstructorMarker typeConstructor);

    /** getType (of a type argument) */
    KotlinTypeMarker z(TypeArgumentMarker projection);
}
