// Stand-in for appcompat's TooltipCompat.Api26Impl: the platform tooltip.
package tooltip;

import android.view.View;

public final class Api26Tooltips {
    private Api26Tooltips() {
    }

    public static void setTooltipText(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
