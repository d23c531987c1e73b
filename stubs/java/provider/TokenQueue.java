// Stand-in for Firebase components' LazySet: providers are kept until the set is first read, their values after.
package provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import result.TokenResult;

public class TokenQueue {
    public volatile Set<Object> values;
    public final Set<TokenResult> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
}
