// Stand-in for play-services-fido's CableAuthenticationData: version, client EID, authenticator EID, session pre-key; read by TypedParcelCreator kind 19.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VersionedData extends SafeParcelObject {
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
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeLong(dest, 1, version);
        SafeParcelWriter.writeByteArray(dest, 2, clientEid, false);
        SafeParcelWriter.writeByteArray(dest, 3, authenticatorEid, false);
        SafeParcelWriter.writeByteArray(dest, 4, sessionPreKey, false);
    }
}
