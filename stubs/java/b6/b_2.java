// Stand-in for Play services' ObjectWrapper (IObjectWrapper.Stub): a binder that carries one object in this process.
package b6;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class b_2 extends Binder implements a_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** IObjectWrapper.Stub.asInterface: the wrapper behind the binder, or null for a null binder. */
    public static a_2 a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof a_2) {
            return (a_2) local;
        }
        return () -> binder;
    }

    /** ObjectWrapper.unwrap: the object a wrapper from this process carries. */
    public static Object unwrap(a_2 wrapper) {
        if (wrapper instanceof b_2) {
            return ((b_2) wrapper).wrapped;
        }
        // Here a wrapper made elsewhere throws, while Play services unwraps such a binder by
        // reflectively reading its single non-synthetic declared field.
        throw new IllegalArgumentException("The object wrapper does not come from this process: " + wrapper);
    }
}
