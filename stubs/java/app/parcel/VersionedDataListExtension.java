// Stand-in for play-services-fido's CableAuthenticationExtension: a list of CableAuthenticationData; read by TypedParcelCreator kind 20.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VersionedDataListExtension extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(20);

    public final java.util.List cableAuthentication;

    public VersionedDataListExtension(java.util.List cableAuthentication) {
        this.cableAuthentication = cableAuthentication;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeTypedList(dest, 1, cableAuthentication, false);
    }
}
