// Stand-in for androidx.credentials play-services' CredentialProviderCreatePasswordController: delivers the saved-password result to the caller's callback.
package androidx.credentials.playservices.controllers.identityauth.createpassword;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;

import java.util.concurrent.Executor;

import kotlin.Unit;

public class CredentialProviderCreatePasswordController {
    public CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback;
    public Executor executor;

    public static void g(CredentialProviderCreatePasswordController controller, CreateCredentialResponse response) {
        controller.callback.onResult(response);
    }

    /** Tells the callback, on the executor, that the save-password screen could not be started. */
    public static Unit e(final CredentialProviderCreatePasswordController controller) {
        controller.executor.execute(() -> controller.callback.onError(
                new CreateCredentialUnknownException("Could not start the save-password screen.")));
        return Unit.INSTANCE;
    }
}
