// Stand-in for FirebaseUI's FirebaseUiException: a sign-in flow failure with an error code.
package authcore;

public class AuthUiException extends Exception {
    public final int code;

    public AuthUiException(int code) {
        // No message is set here, while FirebaseUI's FirebaseUiException(int) fills it with the
        // friendly text for the code.
        this.code = code;
    }
}
