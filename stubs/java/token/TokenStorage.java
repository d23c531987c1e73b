// Stand-in for Firebase App Check's StorageHelper: the private preferences file of one app's stored App Check token.
package token;

import android.content.Context;

import result.TokenResult;

public final class TokenStorage {
    public static final Logger logger = new Logger("FirebaseAppCheck");

    public final TokenResult prefs;

    public TokenStorage(Context context, String persistenceKey) {
        this.prefs = () -> context.getSharedPreferences("com.google.firebase.appcheck.store." + persistenceKey, Context.MODE_PRIVATE);
    }

    /** The log tag App Check writes under. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }
    }
}
