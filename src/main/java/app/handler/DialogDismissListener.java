/*
 * Click listener that closes the dialog it was built with by cancelling it; the stored mode is
 * kept, but the click handling reads only the dialog.
 */
package app.handler;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every mode simply dismisses the dialog.
        dialog.cancel();
    }
}
