// Stand-in for the minifier's merged Parcelable.Creator; kind 27 (the only kind the code builds) reads a PlaceDetailsRequest back in the order its writeToParcel writes it.
package u3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.places.internal.zzarc;
import com.google.android.libraries.places.internal.zzarg;
import com.google.android.libraries.places.internal.zzaso;
import com.google.android.libraries.places.internal.zzasw;

import java.util.ArrayList;

import places.ui.PlaceDetailsRequest;

public final class b_2 implements Parcelable.Creator {
    /**
     * The kind is ignored, so every instance reads a PlaceDetailsRequest, whereas a merged creator
     * picks its type by this number.
     */
    public b_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        zzarg variant = zzarg.valueOf(parcel.readString());
        zzasw layoutMode = zzasw.valueOf(parcel.readString());
        int count = parcel.readInt();
        ArrayList contents = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            contents.add(zzarc.valueOf(parcel.readString()));
        }
        int themeResId = parcel.readInt();
        Boolean optionFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        ClassLoader loader = zzaso.class.getClassLoader();
        zzaso primary = (zzaso) parcel.readValue(loader);
        zzaso secondary = (zzaso) parcel.readValue(loader);
        return new PlaceDetailsRequest(variant, layoutMode, contents, themeResId, optionFlag, primary, secondary);
    }

    @Override
    public Object[] newArray(int size) {
        return new PlaceDetailsRequest[size];
    }
}
