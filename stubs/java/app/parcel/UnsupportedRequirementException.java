// Stand-in for play-services-fido's ResidentKeyRequirement.UnsupportedResidentKeyRequirementException.
package app.parcel;

public class UnsupportedRequirementException extends Exception {
    public UnsupportedRequirementException(String value) {
        super(String.format("Resident key requirement %s not supported", value));
    }
}
