// Stand-in for an R8-merged callback class: kind 11 is Firebase Realtime Database's App Check token listener of a repo.
package maps;

import repo.DataRepo;
import tokens.TokenSource;

public final class MapOptionsHolder implements TokenSource.Listener {
    public final Object target;
    public final int kind;

    public MapOptionsHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTokenChange(String token) {
        switch (kind) {
            case 11:
                ((DataRepo) target).connection.refreshAppCheckToken(token);
                return;
            default:
                throw new IllegalStateException("Kind " + kind + " is not a token listener");
        }
    }
}
