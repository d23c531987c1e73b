// Stand-in for play-services-fido's AuthenticatorAttestationResponse: key handle, client data, attestation object, transports; read by TypedParcelCreator kind 13.
package app.parcel;

import android.os.Parcelable;

public final class AttestationPayload {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(13);

    public final byte[] keyHandle;
    public final byte[] clientDataJSON;
    public final byte[] attestationObject;
    public final String[] transports;

    public AttestationPayload(byte[] keyHandle, byte[] clientDataJSON, byte[] attestationObject, String[] transports) {
        this.keyHandle = keyHandle;
        this.clientDataJSON = clientDataJSON;
        this.attestationObject = attestationObject;
        this.transports = transports;
    }
}
