// Stand-in for a play-services-fido client output holding two byte strings; read by TypedParcelCreator kind 10.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BytePairResult extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(10);

    public final com.google.android.gms.internal.fido.zzgx first;
    public final com.google.android.gms.internal.fido.zzgx second;

    public BytePairResult(com.google.android.gms.internal.fido.zzgx first, com.google.android.gms.internal.fido.zzgx second) {
        this.first = first;
        this.second = second;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeByteArray(dest, 1, first == null ? null : first.bytes, false);
        SafeParcelWriter.writeByteArray(dest, 2, second == null ? null : second.bytes, false);
    }
}
