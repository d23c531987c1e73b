// Stand-in for play-services-fido's credProps client output: whether the credential is resident; read by TypedParcelCreator kind 9.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BooleanResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(9);

    public final boolean value;

    public BooleanResult(boolean value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields under the ids TypedParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, value);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
