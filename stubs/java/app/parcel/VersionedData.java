// Stand-in for play-services-fido's CableAuthenticationData: version, client EID, authenticator EID, session pre-key; read by TypedParcelCreator kind 19.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VersionedData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(19);

    public final long version;
    public final byte[] clientEid;
    public final byte[] authenticatorEid;
    public final byte[] sessionPreKey;

    public VersionedData(long version, byte[] clientEid, byte[] authenticatorEid, byte[] sessionPreKey) {
        this.version = version;
        this.clientEid = clientEid;
        this.authenticatorEid = authenticatorEid;
        this.sessionPreKey = sessionPreKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields under the ids TypedParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, version);
        SafeParcelWriter.writeByteArray(dest, 2, clientEid, false);
        SafeParcelWriter.writeByteArray(dest, 3, authenticatorEid, false);
        SafeParcelWriter.writeByteArray(dest, 4, sessionPreKey, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
