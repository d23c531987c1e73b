// Stand-in for play-services-fido's FidoAppIdExtension: the app id; read by TypedParcelCreator kind 23.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringExtension extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(23);

    public final String appId;

    public StringExtension(String appId) {
        this.appId = appId;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeString(dest, 2, appId, false);
    }
}
