// Stand-in for androidx.credentials play-services' CreateDigitalCredentialController: delivers the created credential to the caller's callback.
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;

import java.util.concurrent.Executor;

import kotlin.Unit;

public class CreateDigitalCredentialController {
    public CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback;
    public Executor executor;

    public static void c(CreateDigitalCredentialController controller, CreateCredentialResponse response) {
        controller.callback.onResult(response);
    }

    /** Tells the callback, on the executor, that the credential screen could not be started. */
    public static Unit n(final CreateDigitalCredentialController controller) {
        controller.executor.execute(() -> controller.callback.onError(
                new CreateCredentialUnknownException("Could not start the credential screen.")));
        return Unit.INSTANCE;
    }
}
