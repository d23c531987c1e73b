// Stand-in for Glide's AnimatedImageDrawableResource (kind 2, as the app's minifier merged it): a decoded AnimatedImageDrawable as a Glide resource.
package g3;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public final class b0_2 implements Resource<Drawable> {
    public final AnimatedImageDrawable drawable;

    public b0_2(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public Drawable get() {
        return drawable;
    }

    /** Two ARGB_8888 frames of the drawable's size. */
    @Override
    public int getSize() {
        return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4 * 2;
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
