// Stand-in for FirebaseUI's IdpResponse: the outcome of a sign-in for one user.
package u3;

import android.os.Parcel;
import android.os.Parcelable;

public final class h_2 implements Parcelable {
    public static final Parcelable.Creator<h_2> CREATOR = new Parcelable.Creator<h_2>() {
        @Override
        public h_2 createFromParcel(Parcel in) {
            return new h_2((v3.h_2) in.readParcelable(v3.h_2.class.getClassLoader()));
        }

        @Override
        public h_2[] newArray(int size) {
            return new h_2[size];
        }
    };

    public final v3.h_2 user;

    public h_2(v3.h_2 user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the user is parceled; FirebaseUI's IdpResponse also writes tokens.
        out.writeParcelable(user, flags);
    }
}
