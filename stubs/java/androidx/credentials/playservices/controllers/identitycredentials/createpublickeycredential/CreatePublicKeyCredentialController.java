// Stand-in for androidx.credentials play-services' CreatePublicKeyCredentialController: delivers the passkey-creation result or error to the caller's callback.
package androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;

public class CreatePublicKeyCredentialController {
    public CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback;

    public static void f(CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback, CreateCredentialException error) {
        callback.onError(error);
    }

    public static void e(CreatePublicKeyCredentialController controller, CreateCredentialResponse response) {
        controller.callback.onResult(response);
    }
}
