// Stand-in for a play-services-fido extension input (device public key), whose fields the code never reads: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcelable;

public final class PublicKeyOption extends OpaqueSafeParcelable {
    public static final Parcelable.Creator CREATOR = creator(PublicKeyOption.class, PublicKeyOption::new);

    private PublicKeyOption(byte[] data) {
        super(data);
    }
}
