// Stand-in for play-services-fido's credProps client output: whether the credential is resident; read by TypedParcelCreator kind 9.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BooleanResult extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(9);

    public final boolean value;

    public BooleanResult(boolean value) {
        this.value = value;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeBoolean(dest, 1, value);
    }
}
