// Stand-in for Firebase App Check's DefaultFirebaseAppCheck: its app, installed provider factory, auto-refresh setting, token store and cached token.
package p8;

import app.util.AppInstance;

import m8.a_2;

import token.AppCheckToken;
import token.TokenStorage;

public class d_2 {
    public final AppInstance a;
    public a_2 l;
    public final AutoRefresh f;
    public final TokenStorage storage;
    public volatile AppCheckToken cachedToken;

    public d_2(AppInstance app) {
        this.a = app;
        this.f = new AutoRefresh(app.isDataCollectionDefaultEnabled());
        this.storage = new TokenStorage(app.context, app.persistenceKey());
    }

    /** Whether tokens are refreshed on their own before they expire. */
    public static final class AutoRefresh {
        public volatile boolean f;

        public AutoRefresh(boolean enabled) {
            this.f = enabled;
        }
    }
}
