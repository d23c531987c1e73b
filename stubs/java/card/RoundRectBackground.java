// Stand-in for CardView's RoundRectDrawableWithShadow state: padding, the two inset flags, the radius and its bounds.
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class RoundRectBackground extends Drawable {
    public float padding;
    public float radius;
    public boolean insetForPadding;
    public boolean insetForRadius;
    public final Rect boundsRect = new Rect();

    /** Takes the given bounds, or the drawable's own when null. */
    public void updateBounds(Rect bounds) {
        boundsRect.set(bounds == null ? getBounds() : bounds);
    }

    /**
     * Nothing is drawn here, while CardView's drawable paints the shadow and the rounded
     * rectangle.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
