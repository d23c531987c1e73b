// Stand-in for kotlin-reflect's JavaResolverComponents: here the finder of a package part's scope.
package javaresolve;

import scopes.MemberScope;

public final class JavaComponents {
    public Finder finder;

    public interface Finder {
        MemberScope find(Object javaPackage, Object part);
    }
}
