// Stand-in for play-services-fido's unsupported-algorithm exception.
package app.parcel;

public class UnsupportedIdentifierException extends Exception {
    public UnsupportedIdentifierException(int code) {
        super("Algorithm with COSE value " + code + " not supported");
    }
}
