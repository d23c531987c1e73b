// Stand-in for what play-services' safe parcelables (AbstractSafeParcelable's subclasses) share: no special contents, and their fields written inside one object header.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public abstract class SafeParcelObject implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields under the ids TypedParcelCreator reads. */
    protected abstract void writeFields(Parcel dest, int flags);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        writeFields(dest, flags);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
