// Stand-in for androidx.core's RoundedCornerCompat: a display corner's position, radius and centre.
package display;

import android.graphics.Point;

public final class RoundedCornerInfo {
    /**
     * All three arguments are dropped, unlike RoundedCornerCompat, which keeps them for its
     * getters.
     */
    public RoundedCornerInfo(int position, int radius, Point center) {
    }
}
