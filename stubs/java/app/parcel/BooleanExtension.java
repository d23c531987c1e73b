// Stand-in for a play-services-fido extension holding one flag (e.g. UserVerificationMethodExtension); read by TypedParcelCreator kind 3.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BooleanExtension implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(3);

    public final boolean enabled;

    public BooleanExtension(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields under the ids TypedParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, enabled);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
