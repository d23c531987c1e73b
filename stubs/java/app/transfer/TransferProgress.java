// Stand-in for play-services-auth's AccountTransferProgress: version and the five account lists; read by TypedParcelCreator kind 25.
package app.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelObject;
import app.parcel.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TransferProgress extends SafeParcelObject {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(25);

    public final int versionCode;
    public final java.util.List registeredAccountTypes;
    public final java.util.List inProgressAccountTypes;
    public final java.util.List successAccountTypes;
    public final java.util.List failedAccountTypes;
    public final java.util.List escrowedAccountTypes;

    public TransferProgress(int versionCode, java.util.List registeredAccountTypes, java.util.List inProgressAccountTypes, java.util.List successAccountTypes, java.util.List failedAccountTypes, java.util.List escrowedAccountTypes) {
        this.versionCode = versionCode;
        this.registeredAccountTypes = registeredAccountTypes;
        this.inProgressAccountTypes = inProgressAccountTypes;
        this.successAccountTypes = successAccountTypes;
        this.failedAccountTypes = failedAccountTypes;
        this.escrowedAccountTypes = escrowedAccountTypes;
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeStringList(dest, 2, registeredAccountTypes, false);
        SafeParcelWriter.writeStringList(dest, 3, inProgressAccountTypes, false);
        SafeParcelWriter.writeStringList(dest, 4, successAccountTypes, false);
        SafeParcelWriter.writeStringList(dest, 5, failedAccountTypes, false);
        SafeParcelWriter.writeStringList(dest, 6, escrowedAccountTypes, false);
    }
}
