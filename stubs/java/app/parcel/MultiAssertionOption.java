// Stand-in for a play-services-fido extension input (multi-assertion), whose fields the code never reads: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcelable;

public final class MultiAssertionOption extends OpaqueSafeParcelable {
    public static final Parcelable.Creator CREATOR = creator(MultiAssertionOption.class, MultiAssertionOption::new);

    private MultiAssertionOption(byte[] data) {
        super(data);
    }
}
