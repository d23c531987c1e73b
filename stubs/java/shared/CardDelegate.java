// Stand-in for CardView's CardViewDelegate: the card, its background and the padding setter.
package shared;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface CardDelegate {
    Drawable getCardBackground();

    View getCardView();

    void setShadowPadding(int left, int top, int right, int bottom);
}
