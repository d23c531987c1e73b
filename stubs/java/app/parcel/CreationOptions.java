// Stand-in for play-services-fido's PublicKeyCredentialCreationOptions, whose fields the code never reads: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcelable;

public final class CreationOptions extends OpaqueSafeParcelable {
    public static final Parcelable.Creator CREATOR = creator(CreationOptions.class, CreationOptions::new);

    private CreationOptions(byte[] data) {
        super(data);
    }
}
