// Stand-in for kotlin-reflect's MemberScope.getClassifierNames: the classifier names a scope knows, or null.
package scopes;

import java.util.Set;

public interface Annotated {
    Set<Object> classifierNames();
}
