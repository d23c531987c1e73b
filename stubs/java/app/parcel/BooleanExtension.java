// Stand-in for a play-services-fido extension holding one flag (e.g. UserVerificationMethodExtension); read by TypedParcelCreator kind 3.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BooleanExtension extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(3);

    public final boolean enabled;

    public BooleanExtension(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeBoolean(dest, 1, enabled);
    }
}
