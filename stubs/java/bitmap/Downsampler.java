// Stand-in for Glide's Downsampler: the header parsers, display metrics and pools it decodes with.
package bitmap;

import android.util.DisplayMetrics;
import java.util.ArrayList;

import pool.ArrayPool;
import pool.BitmapPool;

public final class Downsampler {
    /**
     * All arguments are dropped here, while Glide's Downsampler keeps them to decode with.
     */
    public Downsampler(ArrayList parsers, DisplayMetrics displayMetrics, BitmapPool bitmapPool, ArrayPool arrayPool) {
    }
}
