// Stand-in for play-services-fido's prf client output: enabled flag and result bytes; read by TypedParcelCreator kind 11.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlaggedBytesResult extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(11);

    public final boolean flag;
    public final com.google.android.gms.internal.fido.zzgx bytes;

    public FlaggedBytesResult(boolean flag, com.google.android.gms.internal.fido.zzgx bytes) {
        this.flag = flag;
        this.bytes = bytes;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeBoolean(dest, 1, flag);
        SafeParcelWriter.writeByteArray(dest, 2, bytes == null ? null : bytes.bytes, false);
    }
}
