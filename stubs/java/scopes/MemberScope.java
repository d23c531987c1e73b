// Stand-in for kotlin-reflect's MemberScope: the declarations a scope contributes.
package scopes;

import java.util.Collection;

public interface MemberScope {
    Collection<Object> descriptors();
}
