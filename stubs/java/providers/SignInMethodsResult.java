// Stand-in for Firebase Auth's SignInMethodQueryResult: the sign-in methods an email address has.
package providers;

import java.util.List;

public final class SignInMethodsResult {
    public final List<String> methods;

    public SignInMethodsResult(List<String> methods) {
        this.methods = methods;
    }
}
