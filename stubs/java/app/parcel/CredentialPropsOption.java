// Stand-in for a play-services-fido extension input (credProps), whose fields the code never reads: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcelable;

public final class CredentialPropsOption extends OpaqueSafeParcelable {
    public static final Parcelable.Creator CREATOR = creator(CredentialPropsOption.class, CredentialPropsOption::new);

    private CredentialPropsOption(byte[] data) {
        super(data);
    }
}
