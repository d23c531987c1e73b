// Stand-in for kotlin-reflect's getContributedDescriptors(kindFilter, nameFilter): a scope's declarations (no filter given, all of them).
package queries;

import java.util.Collection;

import scopes.MemberScope;

public final class ScopeQueries {
    private ScopeQueries() {
    }

    public static Collection<Object> descriptorsOf(MemberScope scope, Object nameFilter, int defaults) {
        return scope.descriptors();
    }
}
