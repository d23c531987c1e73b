// Stand-in for Firebase App Check's AppCheckToken: the token string a provider hands out.
package token;

public abstract class AppCheckToken {
    public final String token;

    protected AppCheckToken(String token) {
        this.token = token;
    }
}
