// Stand-in for play-services-fido's COSEAlgorithmIdentifier.fromCoseValue.
package app.code;

import app.parcel.IntCodedIdentifier;
import app.parcel.UnsupportedIdentifierException;

public final class CodedValues {
    private CodedValues() {
    }

    public static CodedValue fromCode(int code) throws UnsupportedCodeException {
        try {
            return new CodedValue(IntCodedIdentifier.fromCode(code));
        } catch (UnsupportedIdentifierException e) {
            throw new UnsupportedCodeException(code);
        }
    }
}
