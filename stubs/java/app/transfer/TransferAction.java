// Stand-in for play-services-auth's account-transfer zzw: the fields present, version, id, type, data, pending intent and status; read by TypedParcelCreator kind 27.
package app.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelObject;
import app.parcel.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TransferAction extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(27);

    public final int versionCode;
    public final String id;
    public final int transferType;
    public final byte[] data;
    public final android.app.PendingIntent pendingIntent;
    public final TransferStatus deviceMetaData;

    /**
     * indicatorSet is dropped and writeFields writes all six ids, whereas the library's class
     * writes only the ids its indicator set holds.
     */
    public TransferAction(java.util.Set indicatorSet, int versionCode, String id, int transferType, byte[] data, android.app.PendingIntent pendingIntent, TransferStatus deviceMetaData) {
        this.versionCode = versionCode;
        this.id = id;
        this.transferType = transferType;
        this.data = data;
        this.pendingIntent = pendingIntent;
        this.deviceMetaData = deviceMetaData;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeString(dest, 2, id, false);
        SafeParcelWriter.writeInt(dest, 3, transferType);
        SafeParcelWriter.writeByteArray(dest, 4, data, false);
        SafeParcelWriter.writeParcelable(dest, 5, pendingIntent, flags, false);
        SafeParcelWriter.writeParcelable(dest, 6, deviceMetaData, flags, false);
    }
}
