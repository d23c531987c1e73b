// Stand-in for Material's SnackbarManager.SnackbarRecord: a bar's callback and how long it stays.
package x7;

import java.lang.ref.WeakReference;

public final class j_2 {
    public final WeakReference<e_2> a;
    public int b;

    public j_2(int duration, e_2 callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
