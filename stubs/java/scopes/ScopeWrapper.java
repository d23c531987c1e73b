// Stand-in for kotlin-reflect's AbstractScopeAdapter: a scope wrapping another.
package scopes;

public interface ScopeWrapper extends MemberScope {
    MemberScope unwrap();
}
