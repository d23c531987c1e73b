// Stand-in for play-services-auth's DeviceMetaData: version, two flags and a time; read by TypedParcelCreator kind 28.
package app.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelObject;
import app.parcel.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TransferStatus extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(28);

    public final int versionCode;
    public final boolean lockScreenSolved;
    public final long minAgeOfLockScreen;
    public final boolean challengeAllowed;

    public TransferStatus(int versionCode, boolean lockScreenSolved, long minAgeOfLockScreen, boolean challengeAllowed) {
        this.versionCode = versionCode;
        this.lockScreenSolved = lockScreenSolved;
        this.minAgeOfLockScreen = minAgeOfLockScreen;
        this.challengeAllowed = challengeAllowed;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeBoolean(dest, 2, lockScreenSolved);
        SafeParcelWriter.writeLong(dest, 3, minAgeOfLockScreen);
        SafeParcelWriter.writeBoolean(dest, 4, challengeAllowed);
    }
}
