// Stand-in for play-services-fido's AuthenticatorAttestationResponse: key handle, client data, attestation object, transports; read by TypedParcelCreator kind 13.
package app.parcel;

import android.os.Parcelable;

public final class AttestationPayload {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(13);

    public AttestationPayload(byte[] keyHandle, byte[] clientDataJSON, byte[] attestationObject, String[] transports) {
    }
}
