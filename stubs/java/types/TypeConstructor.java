// Stand-in for kotlin-reflect's TypeConstructor: the classifier a type is built on and its built-ins.
package types;

import builtins.BuiltIns;

public interface TypeConstructor {
    /** A class, type parameter or type alias descriptor, or null. */
    Object declarationDescriptor();

    BuiltIns getBuiltIns();
}
