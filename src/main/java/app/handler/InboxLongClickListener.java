package app.handler;

import android.view.View;


/**
 * Consumes long clicks from various Activities
 */
public final class InboxLongClickListener implements View.OnLongClickListener {

    /**
     * Every mode returns true, which consumes the long click so nothing else handles it.
     */
    public final int mode;

    public InboxLongClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
