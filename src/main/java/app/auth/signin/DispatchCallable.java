/*
 * Wraps one of several deferred actions in a Kotlin Function0, with kind choosing what invoke
 * builds or returns from arg. Each call does the work again: kind 0 makes a new CredentialManager
 * for the activity. Kinds 1 to 5 hand the credential controller to its class's static accessor and
 * return the result. Kind 6 wraps an e0_2 in a new c0_2, and kinds 7 and 8 give a fresh iterator
 * over an array or an Iterable.
 */
package app.auth.signin;

import androidx.credentials.CredentialManager;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import c.c0_2;
import c.e0_2;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;

public final class DispatchCallable implements Function0<Object> {
    public final int kind;
    public final Object arg;

    /**
     * arg must have the type that kind expects. A mismatch surfaces as ClassCastException only
     * when invoke runs, not at construction.
     */
    public DispatchCallable(final Object arg, final int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity)this.arg;
                return CredentialManager.create(authMethodPickerActivity);
            }
            case 1: {
                return CredentialProviderBeginSignInController.h((CredentialProviderBeginSignInController)this.arg);
            }
            case 2: {
                return CredentialProviderCreatePasswordController.e((CredentialProviderCreatePasswordController)this.arg);
            }
            case 3: {
                return CredentialProviderCreatePublicKeyCredentialController.h((CredentialProviderCreatePublicKeyCredentialController)this.arg);
            }
            case 4: {
                return CredentialProviderGetSignInIntentController.d((CredentialProviderGetSignInIntentController)this.arg);
            }
            case 5: {
                return CreateDigitalCredentialController.n((CreateDigitalCredentialController)this.arg);
            }
            case 6: {
                final e0_2 callback = (e0_2)this.arg;
                return new c0_2(callback);
            }
            case 7: {
                final Object[] array = (Object[])this.arg;
                // The iterator reads the array itself, so element changes made before iteration
                // reaches them are seen.
                return ArrayIteratorKt.iterator(array);
            }
            case 8: {
                return ((Iterable)this.arg).iterator();
            }
            default: {
                // Unknown kinds return arg unchanged, so the object acts as a constant supplier.
                return this.arg;
            }
        }
    }
}
