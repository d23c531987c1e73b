// Stand-in for kotlin-reflect's inlineClassesUtils: value, inline and multi-field value classes and an inline class's underlying type.
package inlining;

import descriptorimpl.NamedDeclaration;
import descriptors.ClassMetadata;
import descriptors.Declaration;
import descriptors.DeclarationElement;
import descriptors.PropertyDescriptor;
import types.KotlinType;

public final class InlineClassHelper {
    private InlineClassHelper() {
    }

    private static ClassMetadata representation(Object classifier) {
        if (!(classifier instanceof NamedDeclaration)) {
            return null;
        }
        Object representation = ((NamedDeclaration) classifier).representation();
        return representation instanceof ClassMetadata ? (ClassMetadata) representation : null;
    }

    public static boolean isValueClass(DeclarationElement classifier) {
        return representation(classifier) != null;
    }

    public static boolean isInlineClass(DeclarationElement classifier) {
        ClassMetadata representation = representation(classifier);
        return representation != null && representation.properties.size() == 1;
    }

    public static boolean isMultiFieldValueClassType(KotlinType type) {
        ClassMetadata representation = representation(type.typeConstructor().classifier());
        return representation != null && representation.properties.size() > 1;
    }

    /** The property of an inline class that holds its value. */
    public static boolean isUnderlyingProperty(PropertyDescriptor property) {
        ClassMetadata representation = representation(property.getContainingDeclaration());
        return representation != null && representation.properties.size() == 1
                && String.valueOf(representation.properties.get(0).getFirst()).equals(property.getName().asString());
    }

    public static boolean isUnderlyingPropertyGetter(Declaration declaration) {
        // This accepts the property itself, not its getter; kotlin-reflect's check asks for a
        // property getter whose corresponding property is the underlying one.
        return declaration instanceof PropertyDescriptor && isUnderlyingProperty((PropertyDescriptor) declaration);
    }

    /** The underlying type of an inline class type, or null for any other type. */
    public static KotlinType underlyingType(KotlinType type) {
        DeclarationElement classifier = type.typeConstructor().classifier();
        return isInlineClass(classifier) ? (KotlinType) representation(classifier).properties.get(0).getSecond() : null;
    }
}
