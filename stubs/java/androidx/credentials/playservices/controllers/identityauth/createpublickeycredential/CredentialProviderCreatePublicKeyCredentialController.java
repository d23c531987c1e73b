// Stand-in for androidx.credentials play-services' CredentialProviderCreatePublicKeyCredentialController: delivers the passkey-creation result to the caller's callback.
package androidx.credentials.playservices.controllers.identityauth.createpublickeycredential;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;

import java.util.concurrent.Executor;

import kotlin.Unit;

public class CredentialProviderCreatePublicKeyCredentialController {
    public CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback;
    public Executor executor;

    public static void j(CredentialProviderCreatePublicKeyCredentialController controller, CreateCredentialResponse response) {
        controller.callback.onResult(response);
    }

    /** Tells the callback, on the executor, that the passkey screen could not be started. */
    public static Unit h(final CredentialProviderCreatePublicKeyCredentialController controller) {
        controller.executor.execute(() -> controller.callback.onError(
                new CreateCredentialUnknownException("Could not start the passkey screen.")));
        return Unit.INSTANCE;
    }
}
