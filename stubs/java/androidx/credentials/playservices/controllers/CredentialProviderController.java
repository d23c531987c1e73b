// Stand-in for androidx.credentials play-services' CredentialProviderController: hands a converted error to the caller's callback.
package androidx.credentials.playservices.controllers;

import androidx.credentials.CredentialManagerCallback;

public class CredentialProviderController {
    /** The error built from a provider's result reaches the callback. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(CredentialManagerCallback callback, Object error) {
        callback.onError(error);
    }
}
