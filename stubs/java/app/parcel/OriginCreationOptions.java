// Stand-in for play-services-fido's BrowserPublicKeyCredentialCreationOptions: the options, origin and client-data hash; read by TypedParcelCreator kind 16.
package app.parcel;

import android.os.Parcelable;

public final class OriginCreationOptions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(16);

    public final CreationOptions options;
    public final android.net.Uri origin;
    public final byte[] clientDataHash;

    public OriginCreationOptions(CreationOptions options, android.net.Uri origin, byte[] clientDataHash) {
        this.options = options;
        this.origin = origin;
        this.clientDataHash = clientDataHash;
    }
}
