// Stand-in for Identity Credentials' GetCredentialRequest: sent to the service; the code reads none of its fields, so it writes none.
package credential;

import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike GetCredentialRequest, which writes its options.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
