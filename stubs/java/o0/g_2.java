// Stand-in for androidx core's FontRequestWorker.TypefaceResult (package-private there): the typeface `a`, or the failure code `b` (0 = success).
package o0;

import android.graphics.Typeface;

public final class g_2 {
    public final Typeface a;
    public final int b;

    public g_2(Typeface typeface) {
        this.a = typeface;
        this.b = 0;
    }

    public g_2(int result) {
        this.a = null;
        this.b = result;
    }
}
