// Stand-in for play-services-fido's CableAuthenticationExtension: a list of CableAuthenticationData; read by TypedParcelCreator kind 20.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VersionedDataListExtension implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(20);

    public final java.util.List cableAuthentication;

    public VersionedDataListExtension(java.util.List cableAuthentication) {
        this.cableAuthentication = cableAuthentication;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields under the ids TypedParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, cableAuthentication, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
