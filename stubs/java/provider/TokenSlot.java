// Stand-in for Firebase components' OptionalProvider: a provider set at most once later, with the handler waiting for it.
package provider;

import result.TokenCallback;
import result.TokenResult;

public class TokenSlot {
    public static final TokenResult NOT_PROVIDED = () -> null;

    public volatile TokenResult delegate = NOT_PROVIDED;
    public TokenCallback pendingCallback = provider -> { };
}
