// Stand-in for appcompat's TooltipCompatHandler before API 26: the tooltip of an anchor view, shown on long click or hover.
package tooltip;

import android.view.View;

public final class HoverTooltip implements View.OnLongClickListener, View.OnHoverListener {
    /** The handler whose tooltip waits to be shown, and the one shown now. */
    public static HoverTooltip pending;
    public static HoverTooltip active;

    public final View anchor;

    /**
     * The text is dropped and no popup is ever shown, unlike appcompat, which shows the text in a
     * popup.
     */
    public HoverTooltip(View anchor, CharSequence text) {
        this.anchor = anchor;
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    public static void setPending(HoverTooltip handler) {
        pending = handler;
    }

    public void hide() {
        if (active == this) {
            active = null;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        active = this;
        return true;
    }

    @Override
    public boolean onHover(View view, android.view.MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_HOVER_EXIT) {
            hide();
        } else {
            setPending(this);
        }
        return false;
    }
}
