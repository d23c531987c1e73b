// Stand-in for play-services-fido's AuthenticationExtensionsClientOutputs; read by TypedParcelCreator kind 7.
package app.parcel;

import android.os.Parcelable;

/**
 * Not Parcelable, unlike the library class, so it cannot be written back.
 */
public final class ResultBundle {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(7);

    public final ShortPairEntryList uvmEntries;
    public final BytePairResult devicePublicKey;
    public final BooleanResult credProps;
    public final FlaggedBytesResult prf;
    public final String txAuthSimple;

    public ResultBundle(ShortPairEntryList uvmEntries, BytePairResult devicePublicKey, BooleanResult credProps, FlaggedBytesResult prf, String txAuthSimple) {
        this.uvmEntries = uvmEntries;
        this.devicePublicKey = devicePublicKey;
        this.credProps = credProps;
        this.prf = prf;
        this.txAuthSimple = txAuthSimple;
    }
}
