// Stand-in for play-services-fido's BrowserPublicKeyCredentialRequestOptions: the options, origin and client-data hash; read by TypedParcelCreator kind 17.
package app.parcel;

import android.os.Parcelable;

public final class OriginRequestOptions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(17);

    public final RequestOptions options;
    public final android.net.Uri origin;
    public final byte[] clientDataHash;

    public OriginRequestOptions(RequestOptions options, android.net.Uri origin, byte[] clientDataHash) {
        this.options = options;
        this.origin = origin;
        this.clientDataHash = clientDataHash;
    }
}
