// Stand-in for androidx core's FontRequestWorker.TypefaceResult (package-private there): the typeface `a`, or the failure code `b` (0 = success).
package o0;

import android.graphics.Typeface;

public final class g_2 {
    public Typeface a;
    public int b;
}
