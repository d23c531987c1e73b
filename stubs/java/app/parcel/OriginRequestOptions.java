// Stand-in for play-services-fido's BrowserPublicKeyCredentialRequestOptions: the options, origin and client-data hash; read by TypedParcelCreator kind 17.
package app.parcel;

import android.os.Parcelable;

public final class OriginRequestOptions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(17);

    public OriginRequestOptions(RequestOptions options, android.net.Uri origin, byte[] clientDataHash) {
    }
}
