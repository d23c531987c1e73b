// Stand-in for play-services-fido's AuthenticatorSelectionCriteria; read by TypedParcelCreator kind 15.
package app.parcel;

import android.os.Parcelable;

/**
 * Not Parcelable, unlike the library class, so it cannot be written back.
 */
public final class CriteriaEntry {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(15);

    public final String attachment;
    public final Boolean requireResidentKey;
    public final String userVerification;
    public final String residentKey;

    public CriteriaEntry(String attachment, Boolean requireResidentKey, String userVerification, String residentKey) {
        this.attachment = attachment;
        this.requireResidentKey = requireResidentKey;
        this.userVerification = userVerification;
        this.residentKey = residentKey;
    }
}
