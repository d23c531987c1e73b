// Stand-in for androidx.credentials play-services' CredentialProviderGetSignInIntentController: delivers the Google sign-in result or error to the caller's callback.
package androidx.credentials.playservices.controllers.identityauth.getsigninintent;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public class CredentialProviderGetSignInIntentController {
    public CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback;
    public Executor executor;

    public static void q(CredentialProviderGetSignInIntentController controller, GetCredentialUnknownException error) {
        controller.callback.onError(error);
    }

    /** The error held by the reference reaches the callback. */
    @SuppressWarnings("rawtypes")
    public static void o(CredentialProviderGetSignInIntentController controller, Ref.ObjectRef error) {
        controller.callback.onError((GetCredentialException) error.element);
    }

    public static void u(CredentialProviderGetSignInIntentController controller, GetCredentialResponse response) {
        controller.callback.onResult(response);
    }

    public static void h(CredentialProviderGetSignInIntentController controller, GetCredentialUnsupportedException error) {
        controller.callback.onError(error);
    }

    /** Tells the callback, on the executor, that the sign-in screen could not be started. */
    public static Unit d(final CredentialProviderGetSignInIntentController controller) {
        controller.executor.execute(() -> controller.callback.onError(
                new GetCredentialUnknownException("Could not start the sign-in screen.")));
        return Unit.INSTANCE;
    }
}
