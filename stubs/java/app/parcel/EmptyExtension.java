// Stand-in for a play-services-fido extension whose one boolean field is not kept; read by TypedParcelCreator kind 21.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyExtension extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(21);

    public EmptyExtension() {
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
    }
}
