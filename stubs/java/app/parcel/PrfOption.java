// Stand-in for a play-services-fido extension input (prf), whose fields the code never reads: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcelable;

public final class PrfOption extends OpaqueSafeParcelable {
    public static final Parcelable.Creator CREATOR = creator(PrfOption.class, PrfOption::new);

    private PrfOption(byte[] data) {
        super(data);
    }
}
