// Stand-in for play-services-auth's account-transfer zzu: the fields present, version, action and three strings; read by TypedParcelCreator kind 26.
package app.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelObject;
import app.parcel.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TransferEntry extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(26);

    public final int versionCode;
    public final TransferAction action;
    public final String accountType;
    public final String packageName;
    public final String deviceId;

    /**
     * indicatorSet is dropped and all five ids are written, whereas the library's class writes
     * only the ids in its indicator set.
     */
    public TransferEntry(java.util.Set indicatorSet, int versionCode, TransferAction action, String accountType, String packageName, String deviceId) {
        this.versionCode = versionCode;
        this.action = action;
        this.accountType = accountType;
        this.packageName = packageName;
        this.deviceId = deviceId;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, action, flags, false);
        SafeParcelWriter.writeString(dest, 3, accountType, false);
        SafeParcelWriter.writeString(dest, 4, packageName, false);
        SafeParcelWriter.writeString(dest, 5, deviceId, false);
    }
}
