/*
 * Applies window insets to the view given at construction, not to the view passed to the callback.
 * Modes 0 and 2 turn the insets into margins. Mode 1 and any other value replace only the top
 * padding. Every branch returns the insets unconsumed, so child views still receive them.
 */
package app.autocomplete;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int mode;
    public final View view;

    public InsetsListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (this.mode) {
            case 0: {
                View target = this.view;
                // Layout params that are not MarginLayoutParams make this cast throw; null params
                // leave the view unchanged. Left and top margins come from the system window
                // insets, while right and bottom come from the stable insets.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
                    target.setLayoutParams(marginLayoutParams);
                }
                return windowInsets;
            }
            case 1: {
                View target = this.view;
                // Start, end and bottom padding are kept and only the top is replaced. For
                // example, a top inset of 63 sets top padding to 63 each time insets arrive, so
                // repeated passes overwrite the value rather than add up.
                target.setPaddingRelative(target.getPaddingStart(), windowInsets.getSystemWindowInsetTop(), target.getPaddingEnd(), target.getPaddingBottom());
                return windowInsets;
            }
            case 2: {
                View target = this.view;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
                    target.setLayoutParams(marginLayoutParams);
                }
                return windowInsets;
            }
            default: {
                View target = this.view;
                target.setPaddingRelative(target.getPaddingStart(), windowInsets.getSystemWindowInsetTop(), target.getPaddingEnd(), target.getPaddingBottom());
                return windowInsets;
            }
        }
    }
}
