// Stand-in for androidx.credentials play-services' CreatePasswordCredentialController: delivers the saved-password result to the caller's callback.
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;

public class CreatePasswordCredentialController {
    public CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback;

    public static void j(CreatePasswordCredentialController controller, CreateCredentialResponse response) {
        controller.callback.onResult(response);
    }
}
