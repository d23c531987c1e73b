// Stand-in for play-services-fido's COSEAlgorithmIdentifier: one COSE algorithm, read by TypedParcelCreator's default kind.
package app.code;

import app.parcel.IntCodedIdentifier;

public final class CodedValue {
    public final IntCodedIdentifier algorithm;

    CodedValue(IntCodedIdentifier algorithm) {
        this.algorithm = algorithm;
    }
}
