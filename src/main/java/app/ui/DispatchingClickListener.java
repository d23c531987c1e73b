/*
 * Routes view clicks to one of four actions chosen by the kind passed at construction, with target
 * cast to the type that kind expects. Kind 0 handles alert dialog buttons, 1 finishes an
 * ActionMode, 2 collapses a Toolbar's action view, and any other value drives an
 * AutocompleteActivity. Passing a target whose type does not match its kind fails with a
 * ClassCastException on the first click.
 */
package app.ui;

import android.os.Message;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.widget.AutocompleteActivity;

public final class DispatchingClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    
    public DispatchingClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final AlertDialogController dialogController = (AlertDialogController)this.target;
                Message message;
                // The clicked view is matched against the three buttons in order, and a button
                // counts only if it has a stored message.
                if (view == dialogController.firstButton && dialogController.firstButtonMessage != null) {
                    // A copy is sent because a dispatched Message is recycled afterwards; sending
                    // the stored one would leave the button without a usable message for the next
                    // click.
                    message = Message.obtain(dialogController.firstButtonMessage);
                }
                else if (view == dialogController.secondButton && dialogController.secondButtonMessage != null) {
                    message = Message.obtain(dialogController.secondButtonMessage);
                }
                else if (view == dialogController.thirdButton && dialogController.thirdButtonMessage != null) {
                    message = Message.obtain(dialogController.thirdButtonMessage);
                }
                else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Posted for every click, including one on a view matching no button, with what =
                // 1 and the dialog as payload.
                dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                return;
            }
            case 1: {
                ((ActionMode)this.target).finish();
                return;
            }
            case 2: {
                ((Toolbar)this.target).collapseActionView();
                return;
            }
            default: {
                final AutocompleteActivity autocompleteActivity = (AutocompleteActivity)this.target;
                // Only when c is true does this pass 0, null and a Status holding
                // CommonStatusCodes.CANCELED to k; otherwise the click does nothing.
                if (autocompleteActivity.c) {
                    autocompleteActivity.k(0, null, new Status(CommonStatusCodes.CANCELED));
                }
                return;
            }
        }
    }
}
