// Stand-in for Material's Snackbar: the bar (content in a frame at the parent's bottom), its duration and its manager callback.
package x7;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

public final class i {
    /** Theme attributes whose presence picks the mtrl_ rather than the design_ content layout. */
    public static final int[] A = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup i_2;
    public int k;
    public final AccessibilityManager z;
    public final e_2 s;

    public i(Context context, final ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.z = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        final FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        frame.addView(content);
        this.i_2 = frame;
        this.s = new e_2() {
            @Override
            public void show() {
                if (frame.getParent() == null) {
                    parent.addView(frame);
                }
            }

            @Override
            public void dismiss(int event) {
                parent.removeView(frame);
            }
        };
    }
}
