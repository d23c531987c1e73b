// Stand-in for a play-services-fido extension input (credential exclusion), whose fields the code never reads: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcelable;

public final class ExclusionOption extends OpaqueSafeParcelable {
    public static final Parcelable.Creator CREATOR = creator(ExclusionOption.class, ExclusionOption::new);

    private ExclusionOption(byte[] data) {
        super(data);
    }
}
