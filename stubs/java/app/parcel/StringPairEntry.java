// Stand-in for play-services-fido's TokenBinding: its status and token-binding id; read by TypedParcelCreator kind 1.
package app.parcel;

import android.os.Parcelable;

/**
 * Not Parcelable, while TokenBinding also writes itself to a parcel.
 */
public final class StringPairEntry {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(1);

    public final String status;
    public final String tokenBindingId;

    public StringPairEntry(String status, String tokenBindingId) {
        this.status = status;
        this.tokenBindingId = tokenBindingId;
    }
}
