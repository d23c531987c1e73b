// Stand-in for play-services-fido's UvmEntry: user-verification method, key-protection and matcher-protection types; read by TypedParcelCreator kind 6.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ShortPairEntry extends SafeParcelObject {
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
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeInt(dest, 1, userVerificationMethod);
        SafeParcelWriter.writeShort(dest, 2, keyProtectionType);
        SafeParcelWriter.writeShort(dest, 3, matcherProtectionType);
    }
}
