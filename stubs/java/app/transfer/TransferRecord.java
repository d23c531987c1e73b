// Stand-in for play-services-auth's account-transfer zzo: the fields present, version, entries, type and progress; read by TypedParcelCreator kind 24.
package app.transfer;

import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

/**
 * No writeToParcel: it is read through CREATOR but never written back.
 */
public final class TransferRecord {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(24);

    public final java.util.Set indicatorSet;
    public final int versionCode;
    public final java.util.List entries;
    public final int type;
    public final TransferProgress progress;

    public TransferRecord(java.util.Set indicatorSet, int versionCode, java.util.List entries, int type, TransferProgress progress) {
        this.indicatorSet = indicatorSet;
        this.versionCode = versionCode;
        this.entries = entries;
        this.type = type;
        this.progress = progress;
    }
}
