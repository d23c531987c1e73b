// Stand-in for play-services-fido's UvmEntries: a list of UvmEntry; read by TypedParcelCreator kind 5.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ShortPairEntryList implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(5);

    public final java.util.List entries;

    public ShortPairEntryList(java.util.List entries) {
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields under the ids TypedParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, entries, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
