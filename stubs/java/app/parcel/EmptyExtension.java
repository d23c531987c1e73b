// Stand-in for a play-services-fido extension whose one boolean field is not kept; read by TypedParcelCreator kind 21.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EmptyExtension implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(21);

    public EmptyExtension() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields under the ids TypedParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
