// Stand-in for Play services' ApiMetadata: metadata sent along with a service call; the code reads none of its fields, so it writes none.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class k_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
