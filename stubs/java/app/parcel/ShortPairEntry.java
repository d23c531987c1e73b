// Stand-in for play-services-fido's UvmEntry: user-verification method, key-protection and matcher-protection types; read by TypedParcelCreator kind 6.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ShortPairEntry implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(6);

    public final int userVerificationMethod;
    public final short keyProtectionType;
    public final short matcherProtectionType;

    public ShortPairEntry(int userVerificationMethod, short keyProtectionType, short matcherProtectionType) {
        this.userVerificationMethod = userVerificationMethod;
        this.keyProtectionType = keyProtectionType;
        this.matcherProtectionType = matcherProtectionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields under the ids TypedParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, userVerificationMethod);
        SafeParcelWriter.writeShort(dest, 2, keyProtectionType);
        SafeParcelWriter.writeShort(dest, 3, matcherProtectionType);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
