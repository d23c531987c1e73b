// Stand-in for play-services-fido's prf client output: enabled flag and result bytes; read by TypedParcelCreator kind 11.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlaggedBytesResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(11);

    public final boolean flag;
    public final com.google.android.gms.internal.fido.zzgx bytes;

    public FlaggedBytesResult(boolean flag, com.google.android.gms.internal.fido.zzgx bytes) {
        this.flag = flag;
        this.bytes = bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields under the ids TypedParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, flag);
        SafeParcelWriter.writeByteArray(dest, 2, bytes == null ? null : bytes.bytes, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
