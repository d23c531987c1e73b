// Stand-in for the play-services-fido option types whose creators are not in the code: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.function.Function;

import app.net.ParcelReader;

public abstract class OpaqueSafeParcelable extends SafeParcelObject {
    /** The object's fields as written, without its header. */
    public final byte[] data;

    protected OpaqueSafeParcelable(byte[] data) {
        this.data = data;
    }

    /** The kept field bytes (inside a new object header). */
    @Override
    protected void writeFields(Parcel dest, int flags) {
        Parcel fields = Parcel.obtain();
        fields.unmarshall(data, 0, data.length);
        dest.appendFrom(fields, 0, data.length);
        fields.recycle();
    }

    /** Reads one header-framed object and hands its field bytes to the factory. */
    static <T> Parcelable.Creator<T> creator(Class<T> type, Function<byte[], T> factory) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                // Unlike the library's generated creators, which decode each field into a typed
                // member, this keeps the field bytes undecoded and only moves the parcel to the
                // object's end.
                int end = ParcelReader.readObjectHeader(parcel);
                int start = parcel.dataPosition();
                byte[] data = parcel.marshall();
                parcel.setDataPosition(end);
                return factory.apply(Arrays.copyOfRange(data, start, end));
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
