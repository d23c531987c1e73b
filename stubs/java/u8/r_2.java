// Stand-in for Firebase Auth's GetTokenResult: the ID token.
package u8;

public final class r_2 {
    public final String a;

    public r_2(String token) {
        this.a = token;
    }
}
