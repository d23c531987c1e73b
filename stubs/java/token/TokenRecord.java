// Stand-in for Firebase App Check's DefaultAppCheckToken: the token with the time it was received and how long it lasts, read back from storage.
package token;

import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRecord extends AppCheckToken {
    public final long receivedAt;
    public final long expiresIn;

    public TokenRecord(String token, long receivedAt, long expiresIn) {
        super(token);
        this.receivedAt = receivedAt;
        this.expiresIn = expiresIn;
    }

    /** The JSON form written by the token store ({token, receivedAt, expiresIn}); null if it does not parse. */
    public static TokenRecord parseDefaultToken(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new TokenRecord(object.getString("token"), object.getLong("receivedAt"), object.getLong("expiresIn"));
        } catch (JSONException e) {
            Log.e(TokenStorage.logger.tag, "Could not deserialize token: " + e.getMessage());
            return null;
        }
    }

    /** A raw JWT: its "iat" and "exp" claims (seconds) give the times; a token without them counts as expired. */
    public static TokenRecord parseRawToken(String raw) {
        long issuedAt = 0;
        long expiresAt = 0;
        String[] parts = raw.split("\\.");
        if (parts.length == 3) {
            try {
                JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
                issuedAt = claims.optLong("iat");
                expiresAt = claims.optLong("exp");
            } catch (JSONException | IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                Log.e(TokenStorage.logger.tag, "Could not read token claims: " + e.getMessage());
            }
        }
        return new TokenRecord(raw, issuedAt * 1000, (expiresAt - issuedAt) * 1000);
    }
}
