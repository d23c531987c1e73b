// Stand-in for play-services-fido's ErrorCode.UnsupportedErrorCodeException.
package app.parcel;

public class UnsupportedKindException extends Exception {
    public UnsupportedKindException(int code) {
        super(String.format("Error code %d is not supported", code));
    }
}
