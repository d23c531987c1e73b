// Stand-in for a kotlin-reflect scope that selects from the declarations of its source scope.
package scopes;

import java.util.Collection;

public interface FilteredScope {
    MemberScope getSource();

    Object select(Collection<Object> descriptors);
}
