/*
 * Handles a tap on an item in an alert dialog's list. The tapped position and the dialog go to the
 * listener in the params, and the dialog is then dismissed unless keepOpenOnClick is set.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener
{
    public final AlertDialogController controller;
    public final AlertDialogParams params;
    
    public ListItemClickListener(final AlertDialogParams params, final AlertDialogController controller) {
        this.params = params;
        this.controller = controller;
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        // The listener runs before any dismissal, so it still sees the dialog open.
        this.params.onClickListener.onClick(this.controller.dialog, position);
        if (!this.params.keepOpenOnClick) {
            this.controller.dialog.dismiss();
        }
    }
}
