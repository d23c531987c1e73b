// Stand-in for a play-services-fido extension input (hmac-secret), whose fields the code never reads: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcelable;

public final class HmacSecretOption extends OpaqueSafeParcelable {
    public static final Parcelable.Creator CREATOR = creator(HmacSecretOption.class, HmacSecretOption::new);

    private HmacSecretOption(byte[] data) {
        super(data);
    }
}
