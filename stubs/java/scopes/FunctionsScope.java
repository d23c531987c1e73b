// Stand-in for kotlin-reflect's GivenFunctionsMemberScope: a class's declared functions plus those it inherits.
package scopes;

import java.util.List;

import descriptorimpl.ClassDescriptor;

public interface FunctionsScope {
    List<Object> declaredFunctions();

    ClassDescriptor getOwner();
}
