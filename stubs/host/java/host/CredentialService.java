// Stand-in for the device's Credential Manager service and Google's credential provider (this host has neither): a request for a Google ID credential is answered with the device's Google account, or with "no credential" when none is signed in.
package host;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import app.auth.GoogleSignInHelper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tokens.IdTokenCredential;

@Implements(value = CredentialManager.class, minSdk = 34)
public class CredentialService {
    static final String GOOGLE_ID = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    static final String KEY = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_";

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        // The cancellation signal is ignored here, unlike the platform CredentialManager, which
        // cancels a pending request when it is signalled; no account picker is shown and the
        // device account is returned at once.
        String email = GoogleSignInHelper.deviceAccount();
        boolean asksGoogleId = false;
        for (CredentialOption option : request.getCredentialOptions()) {
            asksGoogleId |= GOOGLE_ID.equals(option.getType());
        }
        if (email == null || !asksGoogleId) {
            executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL,
                    "No credentials available")));
            return;
        }
        Bundle data = new Bundle();
        data.putString(KEY + "ID", email);
        data.putString(KEY + "ID_TOKEN", IdTokenCredential.GOOGLE_ID_TOKEN_PREFIX + email);
        executor.execute(() -> callback.onResult(new GetCredentialResponse(new Credential(GOOGLE_ID, data))));
    }
}
