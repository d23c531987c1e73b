// Stand-in for Firebase Auth's GoogleAuthCredential: a Google ID token (and access token) to sign in with.
package tokens;

public final class IdTokenCredential {
    /** A Google ID token here is this prefix and the account's e-mail. */
    public static final String GOOGLE_ID_TOKEN_PREFIX = "google-id-token:";

    public final String idToken, accessToken;

    public IdTokenCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    /** The e-mail a Google ID token is for, or null for anything else. */
    public static String emailOf(String idToken) {
        // Real Google ID tokens are signed JWTs, not this prefixed plain string.
        if (idToken == null || !idToken.startsWith(GOOGLE_ID_TOKEN_PREFIX) || idToken.length() == GOOGLE_ID_TOKEN_PREFIX.length()) return null;
        return idToken.substring(GOOGLE_ID_TOKEN_PREFIX.length());
    }
}
