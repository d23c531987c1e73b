// Stand-in for play-services-fido's AuthenticatorAssertionResponse: key handle, client data, authenticator data, signature, user handle; read by TypedParcelCreator kind 12.
package app.parcel;

import android.os.Parcelable;

public final class AssertionPayload {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(12);

    public final byte[] keyHandle;
    public final byte[] clientDataJSON;
    public final byte[] authenticatorData;
    public final byte[] signature;
    public final byte[] userHandle;

    public AssertionPayload(byte[] keyHandle, byte[] clientDataJSON, byte[] authenticatorData, byte[] signature, byte[] userHandle) {
        this.keyHandle = keyHandle;
        this.clientDataJSON = clientDataJSON;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }
}
