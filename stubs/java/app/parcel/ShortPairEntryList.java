// Stand-in for play-services-fido's UvmEntries: a list of UvmEntry; read by TypedParcelCreator kind 5.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ShortPairEntryList extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(5);

    public final java.util.List entries;

    public ShortPairEntryList(java.util.List entries) {
        this.entries = entries;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeTypedList(dest, 1, entries, false);
    }
}
