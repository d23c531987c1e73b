// Stand-in for kotlin-reflect's TypeConstructor: the classifier a type is built on and its built-ins.
package types;

import java.util.Collection;
import java.util.List;

import builtins.BuiltIns;
import descriptors.DeclarationElement;
import scopes.MemberScope;

public interface TypeConstructor {
    /** A class, type parameter or type alias descriptor, or null. */
    Object declarationDescriptor();

    BuiltIns getBuiltIns();

    /** The declaration descriptor as a classifier, or null when it is none. */
    default DeclarationElement classifier() {
        Object descriptor = declarationDescriptor();
        return descriptor instanceof DeclarationElement ? (DeclarationElement) descriptor : null;
    }

    /** The classifier's type parameters, in order. */
    List<Object> getParameters();

    Collection<KotlinType> supertypes();

    /** The members of a type built on this constructor. */
    MemberScope memberScope();
}
