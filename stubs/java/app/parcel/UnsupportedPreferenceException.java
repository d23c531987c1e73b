// Stand-in for play-services-fido's AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException.
package app.parcel;

public class UnsupportedPreferenceException extends Exception {
    public UnsupportedPreferenceException(String value) {
        super(String.format("Attestation conveyance preference %s not supported", value));
    }
}
