/*
 * Ends EditAccount's credential request. A Google ID token credential signs in to Firebase and
 * passes the outcome to EditAccountCallback, and every other outcome calls signInWithGoogle
 * instead.
 */
package credential;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.lordedor.indojekuservice.EditAccount;

import app.handler.EditAccountCallback;
import tokens.IdTokenCredential;

/**
 * EditAccount's Credential Manager callback (kind 11): a Google ID token signs in to Firebase, and
 * EditAccountCallback mode 1 then fetches the user's token. Any error, or any other credential,
 * falls back to the interactive Google sign-in.
 */
public final class CredentialResultCallback implements CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    public final EditAccount account;
    public final int kind;

    public CredentialResultCallback(EditAccount account, int kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public final void onError(GetCredentialException e) {
        // Any credential-fetch error, including the user cancelling, takes the interactive path.
        account.signInWithGoogle();
    }

    @Override
    public final void onResult(GetCredentialResponse response) {
        try {
            Credential credential = response.getCredential();
            // Both checks are needed: Google ID tokens arrive wrapped as a CustomCredential, and
            // only the type string tells them apart from other custom credentials.
            if (credential instanceof CustomCredential
                    && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                String idToken = GoogleIdTokenCredential.createFrom(credential.getData()).getIdToken();
                // Passing the activity scopes the listener to it, so the listener is removed when
                // the activity stops.
                account.firebaseAuth.signInWithCredential(new IdTokenCredential(idToken, null))
                        .addOnCompleteListener(account, new EditAccountCallback(account, 1));
                // Returning here skips the fallback, so a parsed token never also starts the
                // interactive sign-in.
                return;
            }
        } catch (Exception e) { }
        // Reached for non-Google credentials and whenever parsing throws, for example on malformed
        // credential data.
        account.signInWithGoogle();
    }
}
