// Stand-in for androidx.credentials play-services' CredentialProviderBeginSignInController: delivers the sign-in result or error to the caller's callback.
package androidx.credentials.playservices.controllers.identityauth.beginsignin;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public class CredentialProviderBeginSignInController {
    public CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback;
    public Executor executor;

    public static void l(CredentialProviderBeginSignInController controller, GetCredentialUnknownException error) {
        controller.callback.onError(error);
    }

    public static void f(CredentialProviderBeginSignInController controller, GetCredentialResponse response) {
        controller.callback.onResult(response);
    }

    /** The error held by the reference reaches the callback. */
    @SuppressWarnings("rawtypes")
    public static void m(CredentialProviderBeginSignInController controller, Ref.ObjectRef error) {
        controller.callback.onError((GetCredentialException) error.element);
    }

    /** Tells the callback, on the executor, that the sign-in screen could not be started. */
    public static Unit h(final CredentialProviderBeginSignInController controller) {
        controller.executor.execute(() -> controller.callback.onError(
                new GetCredentialUnknownException("Could not start the sign-in screen.")));
        return Unit.INSTANCE;
    }
}
