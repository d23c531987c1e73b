// Stand-in for a play-services-fido extension input (session id), whose fields the code never reads: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcelable;

public final class SessionOption extends OpaqueSafeParcelable {
    public static final Parcelable.Creator CREATOR = creator(SessionOption.class, SessionOption::new);

    private SessionOption(byte[] data) {
        super(data);
    }
}
