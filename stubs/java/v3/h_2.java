// Stand-in for FirebaseUI's User: a provider id, email, phone number, name and photo of one account.
package v3;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class h_2 implements Parcelable {
    public static final Parcelable.Creator<h_2> CREATOR = new Parcelable.Creator<h_2>() {
        @Override
        public h_2 createFromParcel(Parcel in) {
            return new h_2(in.readString(), in.readString(), in.readString(), in.readString(),
                    (Uri) in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public h_2[] newArray(int size) {
            return new h_2[size];
        }
    };

    public final String providerId;
    public final String email;
    public final String phoneNumber;
    public final String name;
    public final Uri photoUri;

    public h_2(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.photoUri = photoUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(providerId);
        out.writeString(email);
        out.writeString(phoneNumber);
        out.writeString(name);
        out.writeParcelable(photoUri, flags);
    }
}
