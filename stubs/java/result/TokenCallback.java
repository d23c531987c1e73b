// Stand-in for Firebase components' Deferred.DeferredHandler: told once a deferred provider becomes available.
package result;

public interface TokenCallback {
    void onAvailable(TokenResult provider);
}
