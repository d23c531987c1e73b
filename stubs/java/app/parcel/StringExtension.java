// Stand-in for play-services-fido's FidoAppIdExtension: the app id; read by TypedParcelCreator kind 23.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringExtension implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(23);

    public final String appId;

    public StringExtension(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields under the ids TypedParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, appId, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
