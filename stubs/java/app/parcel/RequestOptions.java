// Stand-in for play-services-fido's PublicKeyCredentialRequestOptions, whose fields the code never reads: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcelable;

public final class RequestOptions extends OpaqueSafeParcelable {
    public static final Parcelable.Creator CREATOR = creator(RequestOptions.class, RequestOptions::new);

    private RequestOptions(byte[] data) {
        super(data);
    }
}
