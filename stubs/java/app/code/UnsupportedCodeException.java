// Stand-in for play-services-fido's COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException.
package app.code;

public class UnsupportedCodeException extends Exception {
    public UnsupportedCodeException(int code) {
        super("Algorithm with COSE value " + code + " not supported");
    }
}
