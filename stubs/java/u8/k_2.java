// Stand-in for Firebase Auth's FirebaseAuthException: a refused sign-in, with its error code.
package u8;

public class k_2 extends RuntimeException {
    public k_2(String errorCode, String message) {
        super(message);
    }
}
